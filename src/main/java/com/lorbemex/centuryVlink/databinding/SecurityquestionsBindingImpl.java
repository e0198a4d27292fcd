/*
 * Concrete securityquestions binding. The static id map gives each named view a slot, mapBindings
 * fills a six-slot array from the view tree, and the private constructor hands those slots to the
 * base class while keeping slot 0, the root ScrollView. The layout has no expressions, so the
 * single dirty bit only records that a rebind was requested; executeBindings clears it and changes
 * nothing on the views.
 */
package com.lorbemex.centuryVlink.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.lorbemex.centuryVlink.R;

public class SecurityquestionsBindingImpl extends SecurityquestionsBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 belongs to the root, so the five named views take slots 1 to 5 and the array
        // passed to mapBindings has 6 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.securityquestions_question1, 1);
        sViewsWithIds.put(R.id.securityquestions_answer1, 2);
        sViewsWithIds.put(R.id.securityquestions_question2, 3);
        sViewsWithIds.put(R.id.securityquestions_answer2, 4);
        sViewsWithIds.put(R.id.securityquestions_save, 5);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    private long mDirtyFlags = -1L;

    public SecurityquestionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SecurityquestionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the base constructor: answer1 (slot 2) and answer2 (slot 4)
        // go first, then question1 (slot 1), question2 (slot 3) and save (slot 5).
        super(bindingComponent, root, 0, (android.widget.EditText) bindings[2], (android.widget.EditText) bindings[4], (android.widget.Spinner) bindings[1], (android.widget.Spinner) bindings[3], (android.widget.Button) bindings[5]);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
