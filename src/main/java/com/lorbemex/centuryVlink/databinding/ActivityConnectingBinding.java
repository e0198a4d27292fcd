/*
 * Holds typed views for a connection screen: a main panel with a title and message, an alert panel
 * with its text and OK button, a remove-association button, and the included toolbar's binding.
 * The inflate overloads create the layout with its binding, and bind attaches one to an existing
 * view tree. The concrete subclass supplies every view after mapping the tree into slots.
 */
package com.lorbemex.centuryVlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorbemex.centuryVlink.R;

/**
 * Binding for the activity_connecting layout.
 */
public abstract class ActivityConnectingBinding extends ViewDataBinding {
  /**
   * Buttons are typed as AppCompatButton, as declared in the layout.
   */
  @NonNull
  public final AppCompatButton btnremoveassociation;

  /**
   * The two LinearLayouts are the alert and main panels, exposed so each can be shown or hidden as
   * a whole.
   */
  @NonNull
  public final LinearLayout connectingAlert;

  @NonNull
  public final LinearLayout connectingMain;

  /**
   * Message and title text inside the main panel are separate fields and can be updated
   * independently.
   */
  @NonNull
  public final TextView connectingMsg;

  @NonNull
  public final TextView connectingTitle;

  /**
   * OK button of the custom alert panel, next to customAlertText.
   */
  @NonNull
  public final AppCompatButton customAlertOk;

  @NonNull
  public final TextView customAlertText;

  /**
   * The toolbarnew include's own binding.
   */
  @NonNull
  public final ToolbarnewBinding toolbar;

  /**
   * Parameters run alphabetically, so the subclass has to pick slots out of order to match them.
   */
  protected ActivityConnectingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnremoveassociation, LinearLayout connectingAlert, LinearLayout connectingMain, TextView connectingMsg, TextView connectingTitle, AppCompatButton customAlertOk, TextView customAlertText, ToolbarnewBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnremoveassociation = btnremoveassociation;
    this.connectingAlert = connectingAlert;
    this.connectingMain = connectingMain;
    this.connectingMsg = connectingMsg;
    this.connectingTitle = connectingTitle;
    this.customAlertOk = customAlertOk;
    this.customAlertText = customAlertText;
    this.toolbar = toolbar;
    // Linking the toolbar as contained routes its rebind requests to this binding.
    setContainedBinding(this.toolbar);
  }

  /**
   * Delegates with the default component from DataBindingUtil, which may be null.
   */
  @NonNull
  public static ActivityConnectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root gives layout params; the view is added to root only when attachToRoot is true.
   */
  @NonNull
  public static ActivityConnectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_connecting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConnectingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Without a parent, the returned root is detached and gets no container layout params.
   */
  @NonNull
  public static ActivityConnectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_connecting, null, false, component);
  }

  public static ActivityConnectingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes activity_connecting resolves to this binding type.
   */
  public static ActivityConnectingBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityConnectingBinding)bind(component, view, R.layout.activity_connecting);
  }
}
