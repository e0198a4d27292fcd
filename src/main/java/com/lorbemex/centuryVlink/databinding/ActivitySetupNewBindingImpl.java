/*
 * Turns an inflated tree with a root LinearLayout, a toolbarnew include and thirty-four id-tagged
 * views into a typed binding. The constructor gathers everything into thirty-six slots in one
 * mapBindings pass, casts each slot to its widget type in the parent's parameter order, tags the
 * root and requests a first rebind. Nothing is bound from data here: a long of dirty bits under
 * this object's lock records pending work, and each pass clears it and runs the toolbar binding.
 */
package com.lorbemex.centuryVlink.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.lorbemex.centuryVlink.R;

public class ActivitySetupNewBindingImpl extends ActivitySetupNewBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirty-six slots: the root at 0, the toolbar binding at 1 from the include declared on
        // slot 0, and the thirty-four ids below at 2 to 35. Adding an id means raising both this
        // count and the one passed to mapBindings.
        sIncludes = new IncludedLayouts(36);
        sIncludes.setIncludes(0,
            new String[] {"toolbarnew"},
            new int[] {1},
            new int[] {R.layout.toolbarnew});
        // Each entry maps a view id to the slot where mapBindings stores the view found with that
        // id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvNoData, 2);
        sViewsWithIds.put(R.id.llScroll, 3);
        sViewsWithIds.put(R.id.llFreezeProtection, 4);
        sViewsWithIds.put(R.id.tvFreezeSetting, 5);
        sViewsWithIds.put(R.id.llFreezeSpeed, 6);
        sViewsWithIds.put(R.id.tvFreezeSpeed, 7);
        sViewsWithIds.put(R.id.llFreezeRuntime, 8);
        sViewsWithIds.put(R.id.tvFreezeDuration, 9);
        sViewsWithIds.put(R.id.llFreezeTemp, 10);
        sViewsWithIds.put(R.id.tvFreezeTemp, 11);
        sViewsWithIds.put(R.id.ivArrow2, 12);
        sViewsWithIds.put(R.id.view2, 13);
        sViewsWithIds.put(R.id.llPriming, 14);
        sViewsWithIds.put(R.id.tvPriming, 15);
        sViewsWithIds.put(R.id.tvPrimingSetting, 16);
        sViewsWithIds.put(R.id.llPrimingSpeed, 17);
        sViewsWithIds.put(R.id.tvPrimingSpeed, 18);
        sViewsWithIds.put(R.id.llPrimingMaxRuntime, 19);
        sViewsWithIds.put(R.id.tvPrimingDuration, 20);
        sViewsWithIds.put(R.id.ivArrow3, 21);
        sViewsWithIds.put(R.id.view3, 22);
        sViewsWithIds.put(R.id.llServiceMode, 23);
        sViewsWithIds.put(R.id.llServiceTimeOut, 24);
        sViewsWithIds.put(R.id.tvServiceTimeOut, 25);
        sViewsWithIds.put(R.id.llServiceSpeed, 26);
        sViewsWithIds.put(R.id.tvServiceSpeed, 27);
        sViewsWithIds.put(R.id.ivArrow4, 28);
        sViewsWithIds.put(R.id.view4, 29);
        sViewsWithIds.put(R.id.llLearnMode, 30);
        sViewsWithIds.put(R.id.tvLearnMode, 31);
        sViewsWithIds.put(R.id.ivArrow5, 32);
        sViewsWithIds.put(R.id.view5, 33);
        sViewsWithIds.put(R.id.view1, 34);
        sViewsWithIds.put(R.id.rvAux, 35);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts at -1L, with all bits set, until invalidateAll in the constructor sets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivitySetupNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }

    private ActivitySetupNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are ordered by the parent's parameters, not by slot. The four ImageViews from
        // slots 12, 21, 28 and 32 come first, slot 3 is cast to ScrollView and slot 35 to
        // RecyclerView, and the last five are plain Views from slots 34, 13, 22, 29 and 33.
        super(bindingComponent, root, 1, (android.widget.ImageView) bindings[12], (android.widget.ImageView) bindings[21], (android.widget.ImageView) bindings[28], (android.widget.ImageView) bindings[32], (android.widget.LinearLayout) bindings[4], (android.widget.LinearLayout) bindings[8], (android.widget.LinearLayout) bindings[6], (android.widget.LinearLayout) bindings[10], (android.widget.LinearLayout) bindings[30], (android.widget.LinearLayout) bindings[14], (android.widget.LinearLayout) bindings[19], (android.widget.LinearLayout) bindings[17], (android.widget.ScrollView) bindings[3], (android.widget.LinearLayout) bindings[23], (android.widget.LinearLayout) bindings[26], (android.widget.LinearLayout) bindings[24], (androidx.recyclerview.widget.RecyclerView) bindings[35], (ToolbarnewBinding) bindings[1], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[31], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[20], (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[18], (android.widget.TextView) bindings[27], (android.widget.TextView) bindings[25], (android.view.View) bindings[34], (android.view.View) bindings[13], (android.view.View) bindings[22], (android.view.View) bindings[29], (android.view.View) bindings[33]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so DataBindingUtil.getBinding can return it from the
        // view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        // Schedules the pass instead of running it, so several invalidations before it runs lead
        // to one executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, so a change in the toolbar alone still reports pending work.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is held, so the value is discarded and true comes back for any id.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The range check limits handling to local field 0, the single field counted in the
        // constructor.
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
        // Runs the toolbar's pending bindings within this pass rather than waiting for the
        // toolbar's own scheduled one.
        executeBindingsOn(toolbar);
    }
}
