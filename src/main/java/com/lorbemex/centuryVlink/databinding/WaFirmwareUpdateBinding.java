/*
 * Typed access to the wa_firmware_update layout. It exposes three TextViews named tvFwStatus,
 * tvFwVersion and tvUpdatePercent, an AppCompatButton named btnContinue, and the included
 * toolbarnew layout held as a ToolbarnewBinding. The protected constructor stores the views
 * supplied by a subclass and registers the toolbar binding as contained in this one. Inflate
 * overloads resolve through DataBindingUtil.inflate with R.layout.wa_firmware_update, and bind
 * overloads through ViewDataBinding.bind with the same id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.lorbemex.centuryVlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorbemex.centuryVlink.R;

/**
 * Binding for the wa_firmware_update layout.
 */
public abstract class WaFirmwareUpdateBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnContinue;

  /**
   * This is the included layout's binding, not the widget; the Toolbar itself is toolbar.toolbar.
   */
  @NonNull
  public final ToolbarnewBinding toolbar;

  @NonNull
  public final TextView tvFwStatus;

  @NonNull
  public final TextView tvFwVersion;

  @NonNull
  public final TextView tvUpdatePercent;

  /**
   * Arguments come in alphabetical field order. The three TextViews share a type, so passing them
   * in another order still compiles but attaches the fields to the wrong views.
   */
  protected WaFirmwareUpdateBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnContinue, ToolbarnewBinding toolbar, TextView tvFwStatus, TextView tvFwVersion, TextView tvUpdatePercent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
    this.tvFwStatus = tvFwStatus;
    this.tvFwVersion = tvFwVersion;
    this.tvUpdatePercent = tvUpdatePercent;
  }

  @NonNull
  public static WaFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WaFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.wa_firmware_update, root, attachToRoot, component);
  }

  @NonNull
  public static WaFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WaFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.wa_firmware_update, null, false, component);
  }

  public static WaFirmwareUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static WaFirmwareUpdateBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The layout id here picks the binding class behind the cast.
    return (WaFirmwareUpdateBinding)bind(component, view, R.layout.wa_firmware_update);
  }
}
