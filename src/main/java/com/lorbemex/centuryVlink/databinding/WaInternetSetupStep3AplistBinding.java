/*
 * Abstract binding for the wa_internet_setup_step3_aplist layout, exposing the list view, the
 * btnManualSsid button and the included toolbar binding as final fields set once in the
 * constructor. The inflate overloads differ only in parent handling and component choice: the
 * short forms fill in the default component, and the parentless form always inflates detached.
 * bind turns an existing root view of this layout into its binding.
 */
package com.lorbemex.centuryVlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorbemex.centuryVlink.R;

/**
 * Binding for the wa_internet_setup_step3_aplist layout.
 */
public abstract class WaInternetSetupStep3AplistBinding extends ViewDataBinding {
  @NonNull
  public final ListView aplist;

  @NonNull
  public final AppCompatButton btnManualSsid;

  @NonNull
  public final ToolbarnewBinding toolbar;

  protected WaInternetSetupStep3AplistBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ListView aplist, AppCompatButton btnManualSsid, ToolbarnewBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aplist = aplist;
    this.btnManualSsid = btnManualSsid;
    this.toolbar = toolbar;
    // Done after assigning toolbar so the registered child is the stored one; the parent then
    // invalidates and executes it together with its own bindings.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static WaInternetSetupStep3AplistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false root is used only for
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WaInternetSetupStep3AplistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.wa_internet_setup_step3_aplist, root, attachToRoot, component);
  }

  @NonNull
  public static WaInternetSetupStep3AplistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WaInternetSetupStep3AplistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.wa_internet_setup_step3_aplist, null, false, component);
  }

  public static WaInternetSetupStep3AplistBinding bind(@NonNull View view) {
    // Uses the default component, which may be null when none was set globally.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static WaInternetSetupStep3AplistBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (WaInternetSetupStep3AplistBinding)bind(component, view, R.layout.wa_internet_setup_step3_aplist);
  }
}
