/*
 * Typed entry point to the row_sidemenu layout under AndroidX data binding. Each inflate overload
 * ends in DataBindingUtil.inflate with R.layout.row_sidemenu, and each bind overload ends in
 * ViewDataBinding.bind with the same id; the library then builds the concrete subclass, which is
 * returned as this type. Overloads without a DataBindingComponent pass
 * DataBindingUtil.getDefaultComponent(). No child views are exposed as fields, so callers get only
 * the root through getRoot().
 */
package com.lorbemex.centuryVlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorbemex.centuryVlink.R;

/**
 * Binding for the row_sidemenu layout.
 */
public abstract class RowSidemenuBinding extends ViewDataBinding {
  protected RowSidemenuBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RowSidemenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowSidemenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With a null root, LayoutInflater ignores attachToRoot and returns the row unattached.
    return DataBindingUtil.inflate(inflater, R.layout.row_sidemenu, root, attachToRoot, component);
  }

  @NonNull
  public static RowSidemenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowSidemenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the returned row is detached and its XML layout params are not
    // applied against a parent.
    return DataBindingUtil.inflate(inflater, R.layout.row_sidemenu, null, false, component);
  }

  public static RowSidemenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RowSidemenuBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (RowSidemenuBinding)bind(component, view, R.layout.row_sidemenu);
  }
}
