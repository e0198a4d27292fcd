/*
 * Gives typed access to the forgotpassword_newpassword layout's three views: a password field, a
 * re-entry field and a confirm button. A concrete subclass maps the inflated tree and hands the
 * views to the protected constructor, which stores them once in final fields. The inflate
 * overloads lead to DataBindingUtil.inflate with R.layout.forgotpassword_newpassword and use the
 * default DataBindingComponent when none is passed. bind attaches a binding to a view that already
 * came from this layout.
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
 * Binding for the forgotpassword_newpassword layout.
 */
public abstract class ForgotpasswordNewpasswordBinding extends ViewDataBinding {
  /**
   * All three view fields are NonNull and final, and none are reassigned after construction.
   */
  @NonNull
  public final Button forgotpasswordNewpasswordConfirm;

  @NonNull
  public final EditText forgotpasswordNewpasswordPassword;

  @NonNull
  public final EditText forgotpasswordNewpasswordReEnterPassword;

  /**
   * The parameters put the confirm button first, followed by the two EditTexts in layout order.
   */
  protected ForgotpasswordNewpasswordBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Button forgotpasswordNewpasswordConfirm, EditText forgotpasswordNewpasswordPassword, EditText forgotpasswordNewpasswordReEnterPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forgotpasswordNewpasswordConfirm = forgotpasswordNewpasswordConfirm;
    this.forgotpasswordNewpasswordPassword = forgotpasswordNewpasswordPassword;
    this.forgotpasswordNewpasswordReEnterPassword = forgotpasswordNewpasswordReEnterPassword;
  }

  @NonNull
  public static ForgotpasswordNewpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards the parent and attach flag as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ForgotpasswordNewpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, a non-null root only shapes the layout parameters.
    return DataBindingUtil.inflate(inflater, R.layout.forgotpassword_newpassword, root, attachToRoot, component);
  }

  @NonNull
  public static ForgotpasswordNewpasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ForgotpasswordNewpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and false leave the returned root unattached.
    return DataBindingUtil.inflate(inflater, R.layout.forgotpassword_newpassword, null, false, component);
  }

  public static ForgotpasswordNewpasswordBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ForgotpasswordNewpasswordBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast is only valid when the layout id resolves to this binding type.
    return (ForgotpasswordNewpasswordBinding)bind(component, view, R.layout.forgotpassword_newpassword);
  }
}
