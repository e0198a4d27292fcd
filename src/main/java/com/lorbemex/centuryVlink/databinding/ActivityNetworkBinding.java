/*
 * Exposes the views of the activity_network layout as final typed fields, so callers skip id
 * lookups. Instances are built by DataBindingUtil, either by inflating a new tree through one of
 * the inflate overloads or by wrapping an already inflated tree through bind. Both paths end in
 * the concrete subclass, which finds the views and passes them to the protected constructor.
 */
package com.lorbemex.centuryVlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorbemex.centuryVlink.R;

/**
 * Binding for the activity_network layout.
 */
public abstract class ActivityNetworkBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRunNewTest;

  @NonNull
  public final SwitchCompat switchWps;

  @NonNull
  public final ToolbarnewBinding toolbar;

  @NonNull
  public final TextView tvConnectedTo;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvWifiName;

  /**
   * The subclass passes in views it has already found. setContainedBinding makes this binding the
   * toolbar binding's container, so rebind requests from the include are routed through this
   * binding.
   */
  protected ActivityNetworkBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Button btnRunNewTest, SwitchCompat switchWps, ToolbarnewBinding toolbar, TextView tvConnectedTo, TextView tvNote, TextView tvWifiName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRunNewTest = btnRunNewTest;
    this.switchWps = switchWps;
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
    this.tvConnectedTo = tvConnectedTo;
    this.tvNote = tvNote;
    this.tvWifiName = tvWifiName;
  }

  @NonNull
  public static ActivityNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the process-wide default component, which stays null unless set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_network, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes no parent and false, so the new root is not attached and gets no layout params from a
    // container.
    return DataBindingUtil.inflate(inflater, R.layout.activity_network, null, false, component);
  }

  public static ActivityNetworkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNetworkBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps an existing tree rather than inflating one; the layout id tells the library which
    // binding class to build for the view.
    return (ActivityNetworkBinding)bind(component, view, R.layout.activity_network);
  }
}
