/*
 * Holds the widgets of the activity_freze_protection layout as final fields set once by the
 * protected constructor. They are a save button, a switch, an included toolbar binding, six text
 * views and three plain views. Static factories either inflate that layout, optionally into a
 * parent, or attach to a view already inflated from it. The overloads without a component argument
 * use DataBindingUtil's default component. A subclass must locate each view and pass it in the
 * constructor's parameter order.
 */
package com.lorbemex.centuryVlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorbemex.centuryVlink.R;

/**
 * Binding for the activity_freze_protection layout.
 */
public abstract class ActivityFrezeProtectionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final SwitchCompat switchPriming;

  @NonNull
  public final ToolbarnewBinding toolbar;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvDurationValue;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSpeedValue;

  @NonNull
  public final TextView tvTempVal;

  @NonNull
  public final TextView tvTurnOnTemp;

  /**
   * view2, view3 and view4 are typed only as View, so any widget-specific call on them needs a
   * cast.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * Parameters are in alphabetical field order, so a caller must match views to names rather than
   * to their position in the layout.
   */
  protected ActivityFrezeProtectionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnSave, SwitchCompat switchPriming, ToolbarnewBinding toolbar, TextView tvDuration, TextView tvDurationValue, TextView tvSpeed, TextView tvSpeedValue, TextView tvTempVal, TextView tvTurnOnTemp, View view2, View view3, View view4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.switchPriming = switchPriming;
    this.toolbar = toolbar;
    // Registers this binding as the toolbar binding's container, so the toolbar's rebind requests
    // go through this binding.
    setContainedBinding(this.toolbar);
    this.tvDuration = tvDuration;
    this.tvDurationValue = tvDurationValue;
    this.tvSpeed = tvSpeed;
    this.tvSpeedValue = tvSpeedValue;
    this.tvTempVal = tvTempVal;
    this.tvTurnOnTemp = tvTurnOnTemp;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  @NonNull
  public static ActivityFrezeProtectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through: true adds the inflated root to root, false only borrows
    // root's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFrezeProtectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_freze_protection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFrezeProtectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFrezeProtectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the inflated root is detached and has no parent layout params.
    return DataBindingUtil.inflate(inflater, R.layout.activity_freze_protection, null, false, component);
  }

  public static ActivityFrezeProtectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFrezeProtectionBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds an existing view; the cast holds only for a view inflated from
    // activity_freze_protection.
    return (ActivityFrezeProtectionBinding)bind(component, view, R.layout.activity_freze_protection);
  }
}
