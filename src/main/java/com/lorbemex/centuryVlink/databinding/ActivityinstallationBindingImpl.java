/*
 * Concrete binding for the installation-guide screen, where the toolbar is a plain view rather
 * than an included layout and no variables or observable fields exist. Construction maps 25 slots
 * from the view tree, passes 24 of them to the parent constructor in its parameter order and marks
 * the binding dirty. A rebind has nothing to write, so executeBindings only clears the single
 * dirty bit, and there is no child binding to forward to.
 */
package com.lorbemex.centuryVlink.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.lorbemex.centuryVlink.R;

public class ActivityinstallationBindingImpl extends ActivityinstallationBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no include entries, so slot 0 is the root and every slot from 1 to 24 is a
        // plain view found by its id.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers given here are the indexes the constructor reads back. The guide views
        // come in repeating groups of row, title, arrow, value and divider.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.rlGuide1, 2);
        sViewsWithIds.put(R.id.tvGuideTitle1, 3);
        sViewsWithIds.put(R.id.arrowGuide1, 4);
        sViewsWithIds.put(R.id.tvGuideValue1, 5);
        sViewsWithIds.put(R.id.divider1, 6);
        sViewsWithIds.put(R.id.rlGuide2, 7);
        sViewsWithIds.put(R.id.tvGuideTitle2, 8);
        sViewsWithIds.put(R.id.arrowGuide2, 9);
        sViewsWithIds.put(R.id.llGuideValue2, 10);
        sViewsWithIds.put(R.id.tvGuideValue2, 11);
        sViewsWithIds.put(R.id.divider2, 12);
        sViewsWithIds.put(R.id.rlGuide3, 13);
        sViewsWithIds.put(R.id.tvGuideTitle3, 14);
        sViewsWithIds.put(R.id.arrowGuide3, 15);
        sViewsWithIds.put(R.id.llGuideValue3, 16);
        sViewsWithIds.put(R.id.tvGuideValue3, 17);
        sViewsWithIds.put(R.id.divider3, 18);
        sViewsWithIds.put(R.id.rlGuide4, 19);
        sViewsWithIds.put(R.id.tvGuideTitle4, 20);
        sViewsWithIds.put(R.id.arrowGuide4, 21);
        sViewsWithIds.put(R.id.tvGuideValue4, 22);
        sViewsWithIds.put(R.id.divider4, 23);
        sViewsWithIds.put(R.id.tvSkip, 24);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits are set until the constructor's invalidateAll leaves only 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityinstallationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the root slot 0 plus the 24 id entries; the array must reach index 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private ActivityinstallationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are reserved because nothing is observed. Arguments are grouped by
        // type rather than by slot: for example, the four arrow ImageViews are slots 4, 9, 15 and
        // 21, the toolbar is slot 1 and tvSkip is slot 24.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[4], (android.widget.ImageView) bindings[9], (android.widget.ImageView) bindings[15], (android.widget.ImageView) bindings[21], (android.view.View) bindings[6], (android.view.View) bindings[12], (android.view.View) bindings[18], (android.view.View) bindings[23], (android.widget.LinearLayout) bindings[10], (android.widget.LinearLayout) bindings[16], (android.widget.RelativeLayout) bindings[2], (android.widget.RelativeLayout) bindings[7], (android.widget.RelativeLayout) bindings[13], (android.widget.RelativeLayout) bindings[19], (androidx.appcompat.widget.Toolbar) bindings[1], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[14], (android.widget.TextView) bindings[20], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[17], (android.widget.TextView) bindings[22], (android.widget.TextView) bindings[24]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the mapping tag from the root, then setRootTag ties the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // With no field bits in use, 0x1 is the only flag and means a full rebind is pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // There is no included binding to consult, so this mask alone decides.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so the id is accepted and nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Only the base class keeps the owner; there is no child binding to pass it to.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change notice is declined and no bit is set.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the whole rebind; hasPendingBindings then returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
