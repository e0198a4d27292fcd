/*
 * Gives typed access to the dialog_connecting layout: a title, a message, a progress bar, a wait
 * label and an OK button. The inflate overloads build it from R.layout.dialog_connecting, either
 * under a given parent or standalone. The bind overloads wrap an existing tree. Overloads without
 * a component use the library's default DataBindingComponent.
 */
package com.lorbemex.centuryVlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorbemex.centuryVlink.R;

/**
 * Binding for the dialog_connecting layout.
 */
public abstract class DialogConnectingBinding extends ViewDataBinding {
  @NonNull
  public final TextView connectingMsg;

  @NonNull
  public final TextView connectingTitle;

  @NonNull
  public final AppCompatButton customAlertOk;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvWait;

  /**
   * Views arrive in field order from the subclass, which reads them out of its slot array.
   */
  protected DialogConnectingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView connectingMsg, TextView connectingTitle, AppCompatButton customAlertOk, ProgressBar progressBar, TextView tvWait) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectingMsg = connectingMsg;
    this.connectingTitle = connectingTitle;
    this.customAlertOk = customAlertOk;
    this.progressBar = progressBar;
    this.tvWait = tvWait;
  }

  /**
   * attachToRoot controls whether the tree is added to root once inflated.
   */
  @NonNull
  public static DialogConnectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogConnectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_connecting, root, attachToRoot, component);
  }

  /**
   * Standalone inflate with no parent, leaving placement to the caller.
   */
  @NonNull
  public static DialogConnectingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogConnectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_connecting, null, false, component);
  }

  /**
   * Uses the default component, then delegates to the two-argument bind.
   */
  public static DialogConnectingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogConnectingBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Casts the library bind result for the dialog_connecting layout id.
    return (DialogConnectingBinding)bind(component, view, R.layout.dialog_connecting);
  }
}
