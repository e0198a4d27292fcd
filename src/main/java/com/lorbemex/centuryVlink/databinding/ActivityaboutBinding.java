/*
 * Exposes typed references to the views of the activityabout layout: a content LinearLayout, a
 * no-data TextView, five version and number TextViews, and the included toolbar binding. The
 * static inflate and bind methods all pass R.layout.activityabout to DataBindingUtil or
 * ViewDataBinding.bind. The library constructs the concrete subclass, which fills these fields
 * through the protected constructor.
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
 * Binding for the activityabout layout.
 */
public abstract class ActivityaboutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ToolbarnewBinding toolbar;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView txtappversion;

  @NonNull
  public final TextView txtmodelnumber;

  @NonNull
  public final TextView txtserialnumber;

  @NonNull
  public final TextView txtsoftwareversion;

  @NonNull
  public final TextView txtwebversion;

  /**
   * Argument order must match the subclass call, which passes views by mapped slot rather than by
   * declaration order. Swapping two TextView arguments would still compile but would bind the
   * wrong views.
   */
  protected ActivityaboutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout llContent, ToolbarnewBinding toolbar, TextView tvNoData, TextView txtappversion, TextView txtmodelnumber, TextView txtserialnumber, TextView txtsoftwareversion, TextView txtwebversion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.toolbar = toolbar;
    // Makes the toolbar binding a child of this one, so rebinds and the lifecycle owner reach it.
    setContainedBinding(this.toolbar);
    this.tvNoData = tvNoData;
    this.txtappversion = txtappversion;
    this.txtmodelnumber = txtmodelnumber;
    this.txtserialnumber = txtserialnumber;
    this.txtsoftwareversion = txtsoftwareversion;
    this.txtwebversion = txtwebversion;
  }

  @NonNull
  public static ActivityaboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which is null unless one was set through DataBindingUtil,
    // and lets the four-argument overload do the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityaboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.activityabout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityaboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityaboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false gives a detached view that the caller must add to a
    // window or parent itself.
    return DataBindingUtil.inflate(inflater, R.layout.activityabout, null, false, component);
  }

  public static ActivityaboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityaboutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of an activityabout layout, or the binding returned will not match
    // this type.
    return (ActivityaboutBinding)bind(component, view, R.layout.activityabout);
  }
}
