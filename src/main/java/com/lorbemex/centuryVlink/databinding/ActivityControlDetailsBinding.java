/*
 * Exposes typed views for a details screen: an empty-state text, a content panel with model
 * number, serial number and two software-version texts, and the included toolbar's binding. The
 * inflate overloads produce the layout and this binding together, and bind wraps views that
 * already exist. The concrete subclass assigns each field from its mapped slot array.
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
 * Binding for the activity_control_details layout.
 */
public abstract class ActivityControlDetailsBinding extends ViewDataBinding {
  /**
   * Content panel holding the detail texts, separate from tvNoData so the two can be shown or
   * hidden as blocks.
   */
  @NonNull
  public final LinearLayout llContent;

  /**
   * Binding for the included toolbarnew layout.
   */
  @NonNull
  public final ToolbarnewBinding toolbar;

  @NonNull
  public final TextView tvModelNumber;

  /**
   * Empty-state text, a sibling of llContent rather than part of it.
   */
  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvSerialNumber;

  /**
   * Two version fields, software and UI software, each with its own text view.
   */
  @NonNull
  public final TextView tvSoftwareVersion;

  @NonNull
  public final TextView tvUISoftwareVersion;

  /**
   * Alphabetical parameters put llContent first, though its slot is 3.
   */
  protected ActivityControlDetailsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout llContent, ToolbarnewBinding toolbar, TextView tvModelNumber, TextView tvNoData, TextView tvSerialNumber, TextView tvSoftwareVersion, TextView tvUISoftwareVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.toolbar = toolbar;
    // Making this binding the toolbar's container sends toolbar rebind requests here.
    setContainedBinding(this.toolbar);
    this.tvModelNumber = tvModelNumber;
    this.tvNoData = tvNoData;
    this.tvSerialNumber = tvSerialNumber;
    this.tvSoftwareVersion = tvSoftwareVersion;
    this.tvUISoftwareVersion = tvUISoftwareVersion;
  }

  /**
   * Passes DataBindingUtil's default component, which may be null.
   */
  @NonNull
  public static ActivityControlDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot controls whether the view joins root; root still provides layout params
   * otherwise.
   */
  @NonNull
  public static ActivityControlDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_control_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityControlDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent leaves the returned root detached and without container layout params.
   */
  @NonNull
  public static ActivityControlDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_control_details, null, false, component);
  }

  public static ActivityControlDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Relies on activity_control_details resolving to this binding type for the cast.
   */
  public static ActivityControlDetailsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityControlDetailsBinding)bind(component, view, R.layout.activity_control_details);
  }
}
