/*
 * Gives typed access to the activitylogincredential layout. It holds its button, text input, three
 * text views and the included toolbar binding as final fields. The static inflate and bind methods
 * all go through DataBindingUtil with this layout's id and return the binding it builds for that
 * layout. The fields are set once in the constructor and never change.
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
import com.google.android.material.textfield.TextInputEditText;
import com.lorbemex.centuryVlink.R;

/**
 * Binding for the activitylogincredential layout.
 */
public abstract class ActivitylogincredentialBinding extends ViewDataBinding {
  @NonNull
  public final Button btnchangepass;

  @NonNull
  public final TextInputEditText forgotpasswordEmailEdit;

  @NonNull
  public final TextView securityquestionsQuestion1;

  @NonNull
  public final TextView securityquestionsQuestion2;

  /**
   * This is the binding of the included toolbarnew layout, not a plain view. The constructor
   * registers it as a child binding.
   */
  @NonNull
  public final ToolbarnewBinding toolbar;

  @NonNull
  public final TextView txttitle;

  /**
   * Views arrive in alphabetical order of field name, so the concrete subclass must reorder them
   * from its slot array. _localFieldCount sizes the observer slots, and the subclass passes 1 for
   * the toolbar include.
   */
  protected ActivitylogincredentialBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Button btnchangepass, TextInputEditText forgotpasswordEmailEdit, TextView securityquestionsQuestion1, TextView securityquestionsQuestion2, ToolbarnewBinding toolbar, TextView txttitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnchangepass = btnchangepass;
    this.forgotpasswordEmailEdit = forgotpasswordEmailEdit;
    this.securityquestionsQuestion1 = securityquestionsQuestion1;
    this.securityquestionsQuestion2 = securityquestionsQuestion2;
    this.toolbar = toolbar;
    // Registers the toolbar as a child, so that lifecycle and rebinding work can reach it through
    // this binding.
    setContainedBinding(this.toolbar);
    this.txttitle = txttitle;
  }

  @NonNull
  public static ActivitylogincredentialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent. With attachToRoot true, the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitylogincredentialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.activitylogincredential, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitylogincredentialBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitylogincredentialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent, the view is inflated detached and is not added to any container.
    return DataBindingUtil.inflate(inflater, R.layout.activitylogincredential, null, false, component);
  }

  public static ActivitylogincredentialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitylogincredentialBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds a view that was already inflated from activitylogincredential. The cast holds only if
    // that view came from this layout.
    return (ActivitylogincredentialBinding)bind(component, view, R.layout.activitylogincredential);
  }
}
