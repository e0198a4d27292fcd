/*
 * Gives typed access to the forgotpassword_emailcheck layout's two views: an email EditText and a
 * confirm Button. The protected constructor stores the view references that a subclass maps from
 * the inflated tree. The inflate overloads each end in DataBindingUtil.inflate with
 * R.layout.forgotpassword_emailcheck and fill in the default DataBindingComponent when the caller
 * omits one. bind builds a binding over a view that was already inflated from this layout.
 */
package com.lorbemex.centuryVlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorbemex.centuryVlink.R;

/**
 * Binding for the forgotpassword_emailcheck layout.
 */
public abstract class ForgotpasswordEmailcheckBinding extends ViewDataBinding {
  /**
   * Both fields are final and NonNull and are set once in the constructor.
   */
  @NonNull
  public final Button forgotpasswordEmailConfirm;

  @NonNull
  public final EditText forgotpasswordEmailEdit;

  /**
   * The button comes before the edit field here, while the slot order runs the other way.
   */
  protected ForgotpasswordEmailcheckBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Button forgotpasswordEmailConfirm, EditText forgotpasswordEmailEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forgotpasswordEmailConfirm = forgotpasswordEmailConfirm;
    this.forgotpasswordEmailEdit = forgotpasswordEmailEdit;
  }

  @NonNull
  public static ForgotpasswordEmailcheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and keeps the parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ForgotpasswordEmailcheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // root may be null, and it is attached only when attachToRoot is true.
    return DataBindingUtil.inflate(inflater, R.layout.forgotpassword_emailcheck, root, attachToRoot, component);
  }

  @NonNull
  public static ForgotpasswordEmailcheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component, no parent, not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ForgotpasswordEmailcheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Returns a detached tree with no layout parameters from a container.
    return DataBindingUtil.inflate(inflater, R.layout.forgotpassword_emailcheck, null, false, component);
  }

  public static ForgotpasswordEmailcheckBinding bind(@NonNull View view) {
    // Uses the default component to bind an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ForgotpasswordEmailcheckBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast depends on the layout id mapping to this binding type.
    return (ForgotpasswordEmailcheckBinding)bind(component, view, R.layout.forgotpassword_emailcheck);
  }
}
