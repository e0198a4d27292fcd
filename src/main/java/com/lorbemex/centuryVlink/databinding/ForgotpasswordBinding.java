/*
 * Gives typed access to the forgotpassword layout's three views: a cancel TextView and two
 * buttons. A subclass maps the inflated tree and passes the views to the protected constructor,
 * which stores them. The inflate overloads forward to DataBindingUtil.inflate with
 * R.layout.forgotpassword and use the default component when none is given. bind attaches a
 * binding to a view already inflated from that layout.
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
import com.lorbemex.centuryVlink.R;

/**
 * Binding for the forgotpassword layout.
 */
public abstract class ForgotpasswordBinding extends ViewDataBinding {
  /**
   * Cancel is a plain TextView rather than a Button, so any click handling is set on a text view.
   */
  @NonNull
  public final TextView forgotpasswordCancel;

  @NonNull
  public final Button forgotpasswordQuestion;

  @NonNull
  public final Button forgotpasswordReset;

  /**
   * The subclass supplies the views in this parameter order, which differs from their slot order.
   */
  protected ForgotpasswordBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView forgotpasswordCancel, Button forgotpasswordQuestion, Button forgotpasswordReset) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forgotpasswordCancel = forgotpasswordCancel;
    this.forgotpasswordQuestion = forgotpasswordQuestion;
    this.forgotpasswordReset = forgotpasswordReset;
  }

  @NonNull
  public static ForgotpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ForgotpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true, the inflated tree is added to root.
    return DataBindingUtil.inflate(inflater, R.layout.forgotpassword, root, attachToRoot, component);
  }

  @NonNull
  public static ForgotpasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ForgotpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with false returns a detached tree.
    return DataBindingUtil.inflate(inflater, R.layout.forgotpassword, null, false, component);
  }

  public static ForgotpasswordBinding bind(@NonNull View view) {
    // Binds an existing view of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ForgotpasswordBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast assumes that the layout id resolves to this binding type.
    return (ForgotpasswordBinding)bind(component, view, R.layout.forgotpassword);
  }
}
