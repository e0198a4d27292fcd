/*
 * Gives typed access to the activitygeneral layout, whose only exposed member is the binding of an
 * included toolbar. Static inflate and bind helpers fill in the default DataBindingComponent and
 * pass the layout id to DataBindingUtil, which builds the concrete subclass.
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

public abstract class ActivitygeneralBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarnewBinding toolbar;

  /**
   * The concrete subclass passes a local field count of 1, which is the toolbar's observable slot.
   */
  protected ActivitygeneralBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ToolbarnewBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    // This links the toolbar binding to this one, so its rebind requests pass up to this binding.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivitygeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitygeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The result is of this class only because R.layout.activitygeneral maps to it.
    return DataBindingUtil.inflate(inflater, R.layout.activitygeneral, root, attachToRoot, component);
  }

  /**
   * The result has no parent; the caller must attach the root view.
   */
  @NonNull
  public static ActivitygeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitygeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.activitygeneral, null, false, component);
  }

  /**
   * The view must be the root of an inflated activitygeneral layout.
   */
  public static ActivitygeneralBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitygeneralBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // This narrows the general ViewDataBinding result to this type.
    return (ActivitygeneralBinding)bind(component, view, R.layout.activitygeneral);
  }
}
