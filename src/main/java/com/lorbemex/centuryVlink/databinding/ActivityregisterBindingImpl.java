/*
 * Builds the registration screen binding from its LinearLayout root. It maps thirteen slots, one
 * of which is the toolbar include, into the superclass fields. The dirty bitmask gives bit 0 to
 * the toolbar and uses bit 1 for invalidate-all. Invalidation, pending checks, lifecycle changes
 * and binding passes are all forwarded to the toolbar. No variables exist, so a binding pass only
 * clears the flags and updates the child.
 */
package com.lorbemex.centuryVlink.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.lorbemex.centuryVlink.R;

public class ActivityregisterBindingImpl extends ActivityregisterBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sets up thirteen slots: root 0, toolbar include 1, and ids 2 to 12 in the order the puts
        // below assign them.
        sIncludes = new IncludedLayouts(13);
        sIncludes.setIncludes(0,
            new String[] {"toolbarnew"},
            new int[] {1},
            new int[] {R.layout.toolbarnew});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.createnewuserEmail, 2);
        sViewsWithIds.put(R.id.createnewuserPwd, 3);
        sViewsWithIds.put(R.id.createnewuserReenterpwd, 4);
        sViewsWithIds.put(R.id.tvCapital, 5);
        sViewsWithIds.put(R.id.tvSpecialChar, 6);
        sViewsWithIds.put(R.id.tvMinletter, 7);
        sViewsWithIds.put(R.id.tvPasswordMatch, 8);
        sViewsWithIds.put(R.id.createnewuserCheckboxAgree, 9);
        sViewsWithIds.put(R.id.tvTerms, 10);
        sViewsWithIds.put(R.id.createnewuserCheckbox, 11);
        sViewsWithIds.put(R.id.createnewuserSignin, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityregisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityregisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order and the parameter order differ. For example, tvMinletter is slot 7 and
        // tvSpecialChar is slot 6, but the parameters take them in alphabetical order: tvCapital
        // 5, tvMinletter 7, tvPasswordMatch 8, tvSpecialChar 6. The first checkbox parameter is
        // slot 11.
        super(bindingComponent, root, 1, (android.widget.CheckBox) bindings[11], (android.widget.CheckBox) bindings[9], (android.widget.EditText) bindings[2], (android.widget.EditText) bindings[3], (android.widget.EditText) bindings[4], (android.widget.Button) bindings[12], (ToolbarnewBinding) bindings[1], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[10]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the toolbar's bit (local field 0), so invalidate-all uses 0x2.
            mDirtyFlags = 0x2L;
        }
        // The include keeps separate flags, so it must be invalidated on its own.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Unbound changes in the toolbar make this binding report pending work as well.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the toolbar follows the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, with fieldId 0 sets a bit (0x1) and returns true to
        // request a rebind. Any other id returns false.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 1) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Clears this binding's flags, then lets the toolbar apply its own pending bindings in the
        // same pass.
        executeBindingsOn(toolbar);
    }
}
