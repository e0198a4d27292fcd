/*
 * Fills in the activityfiltermap binding by walking the inflated view tree once and storing each
 * view in its field. Two static tables drive the walk: one assigns view ids to slots 2 to 21 of a
 * 22-entry array, and one records the toolbarnew include at slot 1 inside the root at slot 0. The
 * constructor casts each array entry to its field type. A long of dirty flags tracks a toolbar
 * change and a full invalidation. executeBindings clears the flags and runs the toolbar's pending
 * bindings. No variables are declared, so no data values are bound.
 */
package com.lorbemex.centuryVlink.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorbemex.centuryVlink.R;

public class ActivityfiltermapBindingImpl extends ActivityfiltermapBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size, 22, must equal the binding array length passed to mapBindings: one root, one
        // include and 20 id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // The include sits inside the view at slot 0, and its binding is stored at slot 1 using
        // the toolbarnew layout.
        sIncludes.setIncludes(0, 
            new String[] {"toolbarnew"},
            new int[] {1},
            new int[] {com.lorbemex.centuryVlink.R.layout.toolbarnew});
        // Every id gets its own slot. For example, R.id.ivSave maps to 6, so bindings[6] is cast
        // to ImageView and arrives in the ivSave field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivMotor, 2);
        sViewsWithIds.put(R.id.imgmotor, 3);
        sViewsWithIds.put(R.id.ivEdit, 4);
        sViewsWithIds.put(R.id.llSave, 5);
        sViewsWithIds.put(R.id.ivSave, 6);
        sViewsWithIds.put(R.id.ivCancel, 7);
        sViewsWithIds.put(R.id.txtlabldetail, 8);
        sViewsWithIds.put(R.id.cvlocation, 9);
        sViewsWithIds.put(R.id.textPoolSize, 10);
        sViewsWithIds.put(R.id.edtPoolSize, 11);
        sViewsWithIds.put(R.id.textPoolType, 12);
        sViewsWithIds.put(R.id.edtPoolType, 13);
        sViewsWithIds.put(R.id.textFilterType, 14);
        sViewsWithIds.put(R.id.edtFilterType, 15);
        sViewsWithIds.put(R.id.textTimeZone, 16);
        sViewsWithIds.put(R.id.edtTimeZone, 17);
        sViewsWithIds.put(R.id.spnTimeZone, 18);
        sViewsWithIds.put(R.id.cbDayLight, 19);
        sViewsWithIds.put(R.id.btnresetdapter, 20);
        sViewsWithIds.put(R.id.btnremoveadapter, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the tree under root and returns the filled array that the private
     * constructor unpacks.
     */
    public ActivityfiltermapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityfiltermapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. That is why
        // bindings[21] (btnremoveadapter) comes first and bindings[1] (the toolbar) comes second
        // to last.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[21]
            , (androidx.appcompat.widget.AppCompatButton) bindings[20]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[19]
            , (com.google.android.material.card.MaterialCardView) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[17]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.lorbemex.centuryVlink.databinding.ToolbarnewBinding) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // This clears the tag that mapBindings used to locate the root ConstraintLayout.
        this.mboundView0.setTag(null);
        // This stores the binding on the root view, so a later lookup by that view returns this
        // instance rather than building a new one.
        setRootTag(root);
        // The dirty-flag field starts at all ones when this constructor body begins. invalidateAll
        // then sets it to 0x2 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops a pending 0x1 toolbar flag, because a full
                // invalidation already covers it.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        // This schedules a rebind and does not run bindings at once; executeBindings runs later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending work here, even when this binding's own
        // flags are zero.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist in this layout, so any id is accepted and the value is ignored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner, so any LiveData it observes follows this screen's
        // lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, the toolbar, which matches the local field count of 1
        // passed in the constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.lorbemex.centuryVlink.databinding.ToolbarnewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.lorbemex.centuryVlink.databinding.ToolbarnewBinding Toolbar, int fieldId) {
        // field id 0 means "all fields changed"
        if (fieldId == 0) {
            synchronized(this) {
                    // This sets the toolbar bit; a true return lets the base class schedule a
                    // rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared under the lock. A change made while bindings run sets
        // fresh flags instead of being lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This runs the toolbar's pending bindings as part of this pass instead of waiting for a
        // separate frame.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
