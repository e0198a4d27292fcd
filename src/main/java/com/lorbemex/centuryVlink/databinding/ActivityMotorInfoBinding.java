/*
 * Exposes the six views of the activity_motor_info layout as final fields: two buttons, two
 * MaterialCardViews, an included toolbar binding and a text view. Static factories either inflate
 * that layout, optionally into a parent, or attach to a view already inflated from it. Each
 * overload without a component argument forwards to the matching one with DataBindingUtil's
 * default component. A subclass must find the views and pass them in the constructor's parameter
 * order.
 */
package com.lorbemex.centuryVlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;
import com.lorbemex.centuryVlink.R;

/**
 * Binding for the activity_motor_info layout.
 */
public abstract class ActivityMotorInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRunNewTest;

  @NonNull
  public final Button btnViewHealthReports;

  @NonNull
  public final MaterialCardView cvAboutMotor;

  @NonNull
  public final MaterialCardView cvFault;

  @NonNull
  public final ToolbarnewBinding toolbar;

  @NonNull
  public final TextView tvHealthStatus;

  /**
   * Views arrive already cast, in alphabetical field order, together with the number of observed
   * local fields for the parent.
   */
  protected ActivityMotorInfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Button btnRunNewTest, Button btnViewHealthReports, MaterialCardView cvAboutMotor, MaterialCardView cvFault, ToolbarnewBinding toolbar, TextView tvHealthStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRunNewTest = btnRunNewTest;
    this.btnViewHealthReports = btnViewHealthReports;
    this.cvAboutMotor = cvAboutMotor;
    this.cvFault = cvFault;
    this.toolbar = toolbar;
    // Makes this binding the toolbar binding's container, so the toolbar's rebind requests are
    // routed through this binding.
    setContainedBinding(this.toolbar);
    this.tvHealthStatus = tvHealthStatus;
  }

  @NonNull
  public static ActivityMotorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is forwarded: true adds the inflated root to root, false only uses root's
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMotorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_motor_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMotorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMotorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with a null parent and no attach, so the caller must add the returned root to a
    // hierarchy.
    return DataBindingUtil.inflate(inflater, R.layout.activity_motor_info, null, false, component);
  }

  public static ActivityMotorInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMotorInfoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds an existing view; the cast holds only when the view was inflated from
    // activity_motor_info.
    return (ActivityMotorInfoBinding)bind(component, view, R.layout.activity_motor_info);
  }
}
