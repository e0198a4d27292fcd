/*
 * Connects the login screen's layout to typed view fields. It finds the eight views listed below
 * plus the ScrollView root, and hands them to ActivityloginBinding. Construction maps the view
 * tree once, records this binding on the root and asks for a first binding pass. No variables or
 * observables are bound, so a binding pass only clears the dirty bit.
 */
package com.lorbemex.centuryVlink.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.lorbemex.centuryVlink.R;

public class ActivityloginBindingImpl extends ActivityloginBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so ids start at 1. The highest slot, 8, is why the array size below is 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loginEmail, 1);
        sViewsWithIds.put(R.id.loginPwd, 2);
        sViewsWithIds.put(R.id.chksave, 3);
        sViewsWithIds.put(R.id.login_signin, 4);
        sViewsWithIds.put(R.id.login_forgot_your_passsword, 5);
        sViewsWithIds.put(R.id.login_create_an_account, 6);
        sViewsWithIds.put(R.id.login_demo_mode, 7);
        sViewsWithIds.put(R.id.tvVersionName, 8);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings.
     * This layout has no local observable fields, so 0x1 serves as the invalidate-all bit.
     */
    private long mDirtyFlags = -1L;

    public ActivityloginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityloginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts read slots in the order of the superclass parameters, not in slot order. For
        // example, the checkbox in slot 3 is passed first.
        super(bindingComponent, root, 0, (android.widget.CheckBox) bindings[3], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[7], (android.widget.EditText) bindings[1], (android.widget.TextView) bindings[5], (android.widget.EditText) bindings[2], (android.widget.Button) bindings[4], (android.widget.TextView) bindings[8]);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Drops the marker tag the root carried for mapping once its views are resolved.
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
        // Nothing is stored, and every variable id is reported as accepted.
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
            // Only resets the flags, because no view values depend on data here.
            mDirtyFlags = 0;
        }
    }
}
