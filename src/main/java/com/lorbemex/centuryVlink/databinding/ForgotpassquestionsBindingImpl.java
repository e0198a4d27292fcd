/*
 * Concrete binding for forgotpassquestions that maps the inflated tree into six slots: the
 * ScrollView root at 0 and the five views found by id at 1 through 5. It has no includes, no
 * variables and no observed fields. Its dirty flags therefore only record that a rebind was asked
 * for: invalidateAll sets bit 0, executeBindings clears it, and hasPendingBindings reports whether
 * it is set. No binding pass writes anything to the views.
 */
package com.lorbemex.centuryVlink.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.lorbemex.centuryVlink.R;

public class ForgotpassquestionsBindingImpl extends ForgotpassquestionsBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This tree contains no included layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to one slot from 1 to 5, and the constructor casts by these slot numbers.
        sViewsWithIds.put(R.id.securityquestionsQuestion1, 1);
        sViewsWithIds.put(R.id.edtanswer1, 2);
        sViewsWithIds.put(R.id.securityquestionsQuestion2, 3);
        sViewsWithIds.put(R.id.edtanswer2, 4);
        sViewsWithIds.put(R.id.createnewuserSignin, 5);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Every bit is set at the start, so the binding reads as pending until its first pass.
     */
    private long mDirtyFlags = -1L;

    public ForgotpassquestionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ForgotpassquestionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0. The casts reorder the slots into the superclass parameter
        // order: the button from slot 5, the answers from slots 2 and 4, and the questions from
        // slots 1 and 3.
        super(bindingComponent, root, 0, (android.widget.Button) bindings[5], (android.widget.EditText) bindings[2], (android.widget.EditText) bindings[4], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[3]);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // With no local fields, bit 0 alone stands for the whole binding.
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
        // Returns true for any id without storing anything, because the layout binds no variables.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass only resets the flags, because no expressions bind to these views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
