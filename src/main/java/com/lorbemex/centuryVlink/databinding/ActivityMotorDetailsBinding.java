/*
 * Exposes the six views of the activity_motor_details layout as final fields: a content
 * LinearLayout, an included toolbar binding, three detail text views and an empty-state text view.
 * Static factories either inflate that layout, with an optional parent, or attach to a view
 * already inflated from it. The overloads without a component argument use DataBindingUtil's
 * default component. A subclass locates each view and passes it through the protected constructor.
 */
package com.lorbemex.centuryVlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorbemex.centuryVlink.R;

/**
 * Binding for the activity_motor_details layout.
 */
public abstract class ActivityMotorDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ToolbarnewBinding toolbar;

  @NonNull
  public final TextView tvHP;

  @NonNull
  public final TextView tvManufacturer;

  @NonNull
  public final TextView tvModelNumber;

  @NonNull
  public final TextView tvNoData;

  /**
   * Parameters are in alphabetical field order, so a subclass must pass each view under its name,
   * not by layout position.
   */
  protected ActivityMotorDetailsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout llContent, ToolbarnewBinding toolbar, TextView tvHP, TextView tvManufacturer, TextView tvModelNumber, TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.toolbar = toolbar;
    // Registers this binding as the container of the toolbar binding, so the toolbar's rebind
    // requests are forwarded here.
    setContainedBinding(this.toolbar);
    this.tvHP = tvHP;
    this.tvManufacturer = tvManufacturer;
    this.tvModelNumber = tvModelNumber;
    this.tvNoData = tvNoData;
  }

  @NonNull
  public static ActivityMotorDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot passes through unchanged: true adds the inflated root to root, false only
    // applies root's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMotorDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_motor_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMotorDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMotorDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return DataBindingUtil.inflate(inflater, R.layout.activity_motor_details, null, false, component);
  }

  public static ActivityMotorDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMotorDetailsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds an already inflated view; the cast holds only for a view inflated from
    // activity_motor_details.
    return (ActivityMotorDetailsBinding)bind(component, view, R.layout.activity_motor_details);
  }
}
