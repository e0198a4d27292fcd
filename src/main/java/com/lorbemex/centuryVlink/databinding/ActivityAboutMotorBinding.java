/*
 * Holds typed references to the views of one screen: the included toolbar's own binding and two
 * text views for motor and control details. The static inflate overloads create the layout and its
 * binding together, while bind wraps a view hierarchy that was already inflated. A concrete
 * subclass fills the final fields from its mapped view array.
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
 * Binding for the activity_about_motor layout.
 */
public abstract class ActivityAboutMotorBinding extends ViewDataBinding {
  /**
   * This is the binding of the included toolbarnew layout, not a plain view, so the toolbar's own
   * views are reached through it.
   */
  @NonNull
  public final ToolbarnewBinding toolbar;

  @NonNull
  public final TextView tvControlDetails;

  @NonNull
  public final TextView tvMotorDetails;

  /**
   * _localFieldCount is how many observed fields the subclass tracks; the subclass passes 1.
   */
  protected ActivityAboutMotorBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ToolbarnewBinding toolbar, TextView tvControlDetails, TextView tvMotorDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    // Makes this binding the toolbar binding's container, so rebind requests from the toolbar are
    // routed up to this binding.
    setContainedBinding(this.toolbar);
    this.tvControlDetails = tvControlDetails;
    this.tvMotorDetails = tvMotorDetails;
  }

  /**
   * Uses the default component set through DataBindingUtil, which may be null.
   */
  @NonNull
  public static ActivityAboutMotorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root still supplies layout params but the new view is not added to
   * it.
   */
  @NonNull
  public static ActivityAboutMotorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_about_motor, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutMotorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing no parent means the root view gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ActivityAboutMotorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_about_motor, null, false, component);
  }

  /**
   * Wraps an existing activity_about_motor view hierarchy instead of inflating a new one.
   */
  public static ActivityAboutMotorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAboutMotorBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityAboutMotorBinding)bind(component, view, R.layout.activity_about_motor);
  }
}
