/*
 * Fills in the activitygeneral binding from a two-slot array: the root ConstraintLayout at slot 0
 * and the included toolbarnew binding at slot 1. No other view is looked up by id. A dirty-flag
 * long records a toolbar change (0x1) or a full invalidation (0x2). executeBindings clears the
 * flags and runs the toolbar's pending bindings; no variables are bound.
 */
package com.lorbemex.centuryVlink.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivitygeneralBindingImpl extends ActivitygeneralBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size, 2, must match the array length given to mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"toolbarnew"},
            new int[] {1},
            new int[] {com.lorbemex.centuryVlink.R.layout.toolbarnew});
        // This is null because no view outside the include is looked up by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitygeneralBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the two-entry array by walking the tree under root once.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivitygeneralBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 1 is the toolbar's slot, which onFieldChange handles as case 0.
        super(bindingComponent, root, 1
            , (com.lorbemex.centuryVlink.databinding.ToolbarnewBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This stores the binding on the root view, so a later lookup of that view returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting rather than OR-ing drops a pending toolbar bit, because a full pass
                // covers it.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        // This only schedules the pass; the work happens in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is reported as accepted and the value is
        // discarded.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // This forwards the owner so the included binding observes under the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the toolbar, is observed; any other id returns false and triggers no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.lorbemex.centuryVlink.databinding.ToolbarnewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets the toolbar bit. A specific field change returns false and is left to
     * the toolbar binding's own handling.
     */
    private boolean onChangeToolbar(com.lorbemex.centuryVlink.databinding.ToolbarnewBinding Toolbar, int fieldId) {
        // field id 0 means "all fields changed"
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock so a concurrent change sets new flags
            // for the next pass.
            mDirtyFlags = 0;
        }
        // Running the child here keeps the toolbar in step with this binding in one pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
