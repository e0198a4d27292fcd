/*
 * Exposes the three views of the activity_faults layout as final fields: a RecyclerView, an
 * included toolbar binding and a text view. Static factories either inflate that layout or attach
 * to a view already inflated from it. Every overload without a component argument forwards to its
 * twin with DataBindingUtil's default component. A subclass finds the views and hands them to the
 * protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import com.lorbemex.centuryVlink.R;

/**
 * Binding for the activity_faults layout.
 */
public abstract class ActivityFaultsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvFaults;

  @NonNull
  public final ToolbarnewBinding toolbar;

  @NonNull
  public final TextView tvNoData;

  /**
   * The subclass passes the views already cast to these types, along with the number of observed
   * local fields.
   */
  protected ActivityFaultsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RecyclerView rvFaults, ToolbarnewBinding toolbar, TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFaults = rvFaults;
    this.toolbar = toolbar;
    // Makes this binding the container of the toolbar binding, so rebind requests the toolbar
    // raises are routed through this binding.
    setContainedBinding(this.toolbar);
    this.tvNoData = tvNoData;
  }

  @NonNull
  public static ActivityFaultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed on unchanged: true adds the new root to root, while false uses root
    // only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFaultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_faults, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFaultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFaultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, the root gets no parent layout params and stays detached until the caller
    // adds it.
    return DataBindingUtil.inflate(inflater, R.layout.activity_faults, null, false, component);
  }

  public static ActivityFaultsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFaultsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Attaches to an existing view; the cast holds only when that view was inflated from
    // activity_faults.
    return (ActivityFaultsBinding)bind(component, view, R.layout.activity_faults);
  }
}
