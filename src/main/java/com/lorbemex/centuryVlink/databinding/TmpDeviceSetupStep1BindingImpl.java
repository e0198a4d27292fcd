/*
 * Concrete tmp_device_setup_step1 binding. Static tables give the root LinearLayout slot 0, the
 * included toolbarnew layout slot 1, and the thirteen id-bearing views slots 2 to 14. mapBindings
 * fills a fifteen-entry array, and the private constructor passes the slots to the base class in
 * its parameter order. The toolbar is the single observed local field, so the dirty flags use bit
 * 0 for its changes and bit 1 for full invalidation. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings all forward to the toolbar binding too.
 */
package com.lorbemex.centuryVlink.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.lorbemex.centuryVlink.R;

public class TmpDeviceSetupStep1BindingImpl extends TmpDeviceSetupStep1Binding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 15 must match the array length passed to mapBindings: the root, include slot 1
        // and id slots 2 to 14 give 15 entries.
        sIncludes = new IncludedLayouts(15);
        sIncludes.setIncludes(0,
            new String[] {"toolbarnew"},
            new int[] {1},
            new int[] {R.layout.toolbarnew});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtlabldetail, 2);
        sViewsWithIds.put(R.id.edtPoolType, 3);
        sViewsWithIds.put(R.id.spnPooltype, 4);
        sViewsWithIds.put(R.id.edtFilterType, 5);
        sViewsWithIds.put(R.id.spnFilterType, 6);
        sViewsWithIds.put(R.id.edtTimeZone, 7);
        sViewsWithIds.put(R.id.spnTimeZone, 8);
        sViewsWithIds.put(R.id.edtPoolSize, 9);
        sViewsWithIds.put(R.id.edtKwh, 10);
        sViewsWithIds.put(R.id.deviceinitialsetup3Name, 11);
        sViewsWithIds.put(R.id.cbNotification, 12);
        sViewsWithIds.put(R.id.cbDayLight, 13);
        sViewsWithIds.put(R.id.btnSave, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public TmpDeviceSetupStep1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private TmpDeviceSetupStep1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order. btnSave comes from slot 14, cbDayLight from 13,
        // cbNotification from 12, deviceinitialsetup3Name from 11, edtFilterType from 5, edtKwh
        // from 10, edtPoolSize from 9, edtPoolType from 3 and edtTimeZone from 7. The spinners
        // follow from slots 6, 4 and 8, then the toolbar binding from 1 and txtlabldetail from 2.
        // Changing sViewsWithIds means updating these indexes as well.
        super(bindingComponent, root, 1, (androidx.appcompat.widget.AppCompatButton) bindings[14], (androidx.appcompat.widget.AppCompatCheckBox) bindings[13], (androidx.appcompat.widget.AppCompatCheckBox) bindings[12], (com.google.android.material.textfield.TextInputEditText) bindings[11], (com.google.android.material.textfield.TextInputEditText) bindings[5], (com.google.android.material.textfield.TextInputEditText) bindings[10], (com.google.android.material.textfield.TextInputEditText) bindings[9], (com.google.android.material.textfield.TextInputEditText) bindings[3], (com.google.android.material.textfield.TextInputEditText) bindings[7], (androidx.appcompat.widget.AppCompatSpinner) bindings[6], (androidx.appcompat.widget.AppCompatSpinner) bindings[4], (androidx.appcompat.widget.AppCompatSpinner) bindings[8], (ToolbarnewBinding) bindings[1], (android.widget.TextView) bindings[2]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 sets only the invalidation bit; the toolbar's own flags are reset by the
            // toolbar.invalidateAll call that follows.
            mDirtyFlags = 0x2L;
        }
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
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // For example, a whole-object change (fieldId 0) on localFieldId 0 sets 1L << 0 = 0x1. Any
        // other field id or index is rejected with false.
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
        executeBindingsOn(toolbar);
    }
}
