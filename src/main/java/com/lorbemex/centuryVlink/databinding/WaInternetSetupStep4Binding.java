/*
 * Abstract binding for the wa_internet_setup_step4 layout, holding the ivSteps image, the
 * productInitialsetup button and the included toolbar binding. Callers either inflate the layout
 * through one of four inflate overloads, with or without a parent and component, or wrap an
 * already inflated view with bind; the default component fills in when none is passed.
 */
package com.lorbemex.centuryVlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorbemex.centuryVlink.R;

/**
 * Binding for the wa_internet_setup_step4 layout.
 */
public abstract class WaInternetSetupStep4Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSteps;

  @NonNull
  public final AppCompatButton productInitialsetup;

  @NonNull
  public final ToolbarnewBinding toolbar;

  /**
   * _localFieldCount sizes the parent's per-field observer slots; the implementation passes 1 for
   * the toolbar.
   */
  protected WaInternetSetupStep4Binding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView ivSteps, AppCompatButton productInitialsetup, ToolbarnewBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSteps = ivSteps;
    this.productInitialsetup = productInitialsetup;
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static WaInternetSetupStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WaInternetSetupStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // DataBindingUtil picks the binding class by layout id, so the returned object is the
    // implementation for wa_internet_setup_step4.
    return DataBindingUtil.inflate(inflater, R.layout.wa_internet_setup_step4, root, attachToRoot, component);
  }

  @NonNull
  public static WaInternetSetupStep4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WaInternetSetupStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.wa_internet_setup_step4, null, false, component);
  }

  public static WaInternetSetupStep4Binding bind(@NonNull View view) {
    // Delegates with the default component; the two-argument form does the lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static WaInternetSetupStep4Binding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (WaInternetSetupStep4Binding)bind(component, view, R.layout.wa_internet_setup_step4);
  }
}
