/*
 * Completes the freeze protection binding by mapping thirteen view slots from an inflated tree
 * into the parent's fields. A dirty-bit mask records pending work. The constructor and
 * invalidateAll set the mask, onFieldChange adds bits for the one observed field, and
 * executeBindings clears the mask and runs the included toolbar binding. No variable or expression
 * is bound here, so each rebind only refreshes the toolbar.
 */
package com.lorbemex.centuryVlink.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.lorbemex.centuryVlink.R;

public class ActivityFrezeProtectionBindingImpl extends ActivityFrezeProtectionBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots: 0 for the root LinearLayout, 1 for the toolbarnew include, and 2 to 12
        // for the views mapped by id below.
        sIncludes = new IncludedLayouts(13);
        sIncludes.setIncludes(0,
            new String[] {"toolbarnew"},
            new int[] {1},
            new int[] {R.layout.toolbarnew});
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its slot; for example, switchPriming lands in slot 2 and
        // btnSave in slot 12, and the constructor reads them back by those numbers.
        sViewsWithIds.put(R.id.switchPriming, 2);
        sViewsWithIds.put(R.id.tvSpeed, 3);
        sViewsWithIds.put(R.id.tvSpeedValue, 4);
        sViewsWithIds.put(R.id.view2, 5);
        sViewsWithIds.put(R.id.tvDuration, 6);
        sViewsWithIds.put(R.id.tvDurationValue, 7);
        sViewsWithIds.put(R.id.view3, 8);
        sViewsWithIds.put(R.id.tvTurnOnTemp, 9);
        sViewsWithIds.put(R.id.tvTempVal, 10);
        sViewsWithIds.put(R.id.view4, 11);
        sViewsWithIds.put(R.id.btnSave, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Every bit set at first, so hasPendingBindings is true until executeBindings clears the mask.
     */
    private long mDirtyFlags = -1L;

    public ActivityFrezeProtectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityFrezeProtectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: slot 12 (the button)
        // comes first, slot 2 (the switch) second and slot 1 (the toolbar) third.
        super(bindingComponent, root, 1, (androidx.appcompat.widget.AppCompatButton) bindings[12], (androidx.appcompat.widget.SwitchCompat) bindings[2], (ToolbarnewBinding) bindings[1], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[9], (android.view.View) bindings[5], (android.view.View) bindings[8], (android.view.View) bindings[11]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings read from the root LinearLayout when it put the view in
        // slot 0.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so later lookups on that view return this instance.
        setRootTag(root);
        // Schedules the first rebind, so the toolbar is bound even if no change ever arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the mask with the full-rebind bit 0x2, leaving bit 0x1 for local field 0.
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
        // Pending work in the included toolbar counts as pending here, even when the local mask is
        // zero.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is declared, so any id is accepted and nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding gets the same lifecycle owner, because the parent call does not
        // reach it here.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Accepts only local field 0 with fieldId 0, the whole-object change id. That field sets
        // bit 1L << 0 = 0x1; any other pair returns false and leaves the mask alone.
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
            // Reset under the lock before the toolbar runs, so changes raised during that run set
            // new bits.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
}
