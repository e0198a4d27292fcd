/*
 * Gives typed access to the views of the activitylogin layout: email and password EditTexts, a
 * save CheckBox, a sign-in Button and four TextViews, including one for the version name. It has
 * no included toolbar, so the constructor only stores fields and registers no child binding. Each
 * inflate and bind factory passes R.layout.activitylogin to DataBindingUtil or
 * ViewDataBinding.bind. The library then builds the concrete subclass, which fills these fields.
 */
package com.lorbemex.centuryVlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorbemex.centuryVlink.R;

/**
 * Binding for the activitylogin layout.
 */
public abstract class ActivityloginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox chksave;

  @NonNull
  public final TextView loginCreateAnAccount;

  @NonNull
  public final TextView loginDemoMode;

  @NonNull
  public final EditText loginEmail;

  @NonNull
  public final TextView loginForgotYourPasssword;

  @NonNull
  public final EditText loginPwd;

  @NonNull
  public final Button loginSignin;

  @NonNull
  public final TextView tvVersionName;

  /**
   * Stores each view as given. The concrete subclass decides which mapped slot feeds which
   * parameter, so the parameter order is the contract between them. Several parameters are
   * TextViews or EditTexts, so swapping them would still compile.
   */
  protected ActivityloginBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, CheckBox chksave, TextView loginCreateAnAccount, TextView loginDemoMode, EditText loginEmail, TextView loginForgotYourPasssword, EditText loginPwd, Button loginSignin, TextView tvVersionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chksave = chksave;
    this.loginCreateAnAccount = loginCreateAnAccount;
    this.loginDemoMode = loginDemoMode;
    this.loginEmail = loginEmail;
    this.loginForgotYourPasssword = loginForgotYourPasssword;
    this.loginPwd = loginPwd;
    this.loginSignin = loginSignin;
    this.tvVersionName = tvVersionName;
  }

  @NonNull
  public static ActivityloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Hands the default component, which is null unless one was set through DataBindingUtil, to
    // the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.activitylogin, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityloginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The parent is null and attachToRoot is false, so the view comes back detached and without
    // parent layout params.
    return DataBindingUtil.inflate(inflater, R.layout.activitylogin, null, false, component);
  }

  public static ActivityloginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityloginBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of an activitylogin layout for the cast to succeed.
    return (ActivityloginBinding)bind(component, view, R.layout.activitylogin);
  }
}
