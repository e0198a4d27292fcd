/*
 * Maps the inflated form into a fourteen-slot array and hands the views to the parent in its
 * parameter order. Slot 0 holds the root LinearLayout, slot 1 the toolbar include, and slots 2 to
 * 13 the views found by id, in layout order from edtName to btnSave. No variables are bound, so
 * dirty flags only trigger forwarding of invalidation and binding to the toolbar.
 */
package com.lorbemex.centuryVlink.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.lorbemex.centuryVlink.R;

public class ActivityAuxLoadBindingImpl extends ActivityAuxLoadBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: the root, one include and twelve id-bearing views.
        sIncludes = new IncludedLayouts(14);
        // The toolbarnew include lives under slot 0 and fills slot 1.
        sIncludes.setIncludes(0,
            new String[] {"toolbarnew"},
            new int[] {1},
            new int[] {R.layout.toolbarnew});
        // Slot numbers follow the views' order in the layout; for example, rgMode is 3 and its
        // options rbSpeed and rbSchedule are 4 and 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edtName, 2);
        sViewsWithIds.put(R.id.rgMode, 3);
        sViewsWithIds.put(R.id.rbSpeed, 4);
        sViewsWithIds.put(R.id.rbSchedule, 5);
        sViewsWithIds.put(R.id.tvNote1, 6);
        sViewsWithIds.put(R.id.tvSpeed, 7);
        sViewsWithIds.put(R.id.tvSpeedValue, 8);
        sViewsWithIds.put(R.id.view3, 9);
        sViewsWithIds.put(R.id.tvMaxRuntime, 10);
        sViewsWithIds.put(R.id.tvMaxRuntimeValue, 11);
        sViewsWithIds.put(R.id.view4, 12);
        sViewsWithIds.put(R.id.btnSave, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Every bit starts set; the constructor's invalidateAll leaves only 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityAuxLoadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 14 must exceed the highest slot in the id table, 13 for btnSave.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityAuxLoadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parent's alphabetical parameters: btnSave is
        // bindings[13], edtName bindings[2], rbSchedule bindings[5] before rbSpeed bindings[4],
        // and view3 and view4 bindings[9] and bindings[12].
        super(bindingComponent, root, 1, (androidx.appcompat.widget.AppCompatButton) bindings[13], (android.widget.EditText) bindings[2], (android.widget.RadioButton) bindings[5], (android.widget.RadioButton) bindings[4], (android.widget.RadioGroup) bindings[3], (ToolbarnewBinding) bindings[1], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[8], (android.view.View) bindings[9], (android.view.View) bindings[12]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Mapping has already read the root's layout tag, so it is cleared, and setRootTag
        // attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 requests a full rebind; bit 0x1 tracks local field 0.
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        // Queues executeBindings for later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the lock, and the toolbar is asked only after the lock is
            // released.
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
        // Returns true for any id and keeps nothing.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is passed on so the included toolbar binding observes with the same
        // owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0 with fieldId 0 is tracked; it sets bit 1L << 0 = 0x1, and anything
        // else returns false.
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
            // Resetting before binding the toolbar lets a change during that call leave the
            // binding dirty again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
}
