/*
 * Abstract binding for the wa_internet_setup_step1 layout, holding the continue button, the
 * edtSerialNo field and the included toolbar's own binding. The static inflate overloads either
 * inflate under a given parent or inflate detached (null parent, not attached), passing the
 * default component when none is given, and bind wraps an already inflated root view of this
 * layout.
 */
package com.lorbemex.centuryVlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.lorbemex.centuryVlink.R;

/**
 * Binding for the wa_internet_setup_step1 layout.
 */
public abstract class WaInternetSetupStep1Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final TextInputEditText edtSerialNo;

  @NonNull
  public final ToolbarnewBinding toolbar;

  protected WaInternetSetupStep1Binding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnContinue, TextInputEditText edtSerialNo, ToolbarnewBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.edtSerialNo = edtSerialNo;
    this.toolbar = toolbar;
    // Registers the toolbar binding as a child so the parent's rebinding and lifecycle handling
    // reach it.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static WaInternetSetupStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WaInternetSetupStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.wa_internet_setup_step1, root, attachToRoot, component);
  }

  @NonNull
  public static WaInternetSetupStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WaInternetSetupStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent, so the root's layout_* attributes from XML are not resolved
    // against any container.
    return DataBindingUtil.inflate(inflater, R.layout.wa_internet_setup_step1, null, false, component);
  }

  public static WaInternetSetupStep1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static WaInternetSetupStep1Binding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast relies on the view being the root of wa_internet_setup_step1; the layout id tells
    // the binding lookup which binding class to create.
    return (WaInternetSetupStep1Binding)bind(component, view, R.layout.wa_internet_setup_step1);
  }
}
