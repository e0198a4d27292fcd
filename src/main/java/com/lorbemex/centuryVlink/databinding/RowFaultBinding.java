/*
 * Gives typed access to the two text views of the row_fault layout, tvFaultDate and tvFaultType.
 * Callers inflate it through DataBindingUtil, optionally into a parent, or wrap an existing row
 * with bind. Overloads without a DataBindingComponent substitute the default one and forward, so
 * every route is keyed on R.layout.row_fault.
 */
package com.lorbemex.centuryVlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorbemex.centuryVlink.R;

/**
 * Binding for the row_fault layout.
 */
public abstract class RowFaultBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvFaultDate;

  @NonNull
  public final TextView tvFaultType;

  /**
   * Both views are TextViews and are assigned by position, so a subclass must pass the date view
   * first and the type view second.
   */
  protected RowFaultBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView tvFaultDate, TextView tvFaultType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFaultDate = tvFaultDate;
    this.tvFaultType = tvFaultType;
  }

  @NonNull
  public static RowFaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowFaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true the row is added to root, and root must then be non-null.
    return DataBindingUtil.inflate(inflater, R.layout.row_fault, root, attachToRoot, component);
  }

  @NonNull
  public static RowFaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowFaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Returns a detached row with no parent layout parameters applied.
    return DataBindingUtil.inflate(inflater, R.layout.row_fault, null, false, component);
  }

  public static RowFaultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RowFaultBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast succeeds only for views whose layout id produces this binding type.
    return (RowFaultBinding)bind(component, view, R.layout.row_fault);
  }
}
