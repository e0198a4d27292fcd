/*
 * Stand-in for the androidx data-binding runtime (not served by any registry here): the mapper a
 * module provides from layout ids (and root tags) to its binding classes. The app's
 * com.lorbemex.centuryVlink.DataBinderMapperImpl extends it; DataBindingUtil consults that mapper
 * and the ones it names in collectDependencies().
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    /** The binding for a root view inflated from layoutId, or null when layoutId is not this mapper's. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    /** The binding for a layout whose root is several views (a merge), or null when not handled. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId);

    /** The layout id for a root tag such as "layout/row_fault_0", or 0 when the tag is not this mapper's. */
    public abstract int getLayoutId(String tag);

    /** The name of a binding-resource (BR) id, or null when unknown. */
    public abstract String convertBrIdToString(int id);

    /** Further mappers to consult for layouts this one does not know; none by default. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
