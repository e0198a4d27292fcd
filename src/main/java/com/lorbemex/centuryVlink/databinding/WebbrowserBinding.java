/*
 * Abstract binding for the webbrowser layout, holding the web view, the swipe refresh container, a
 * progress bar and the geolocationPermissionsPrompt ViewStub. Unlike the setup step bindings it
 * includes no other layout, so the constructor registers no child binding. The inflate and bind
 * overloads follow the same pattern: default component when none is given, detached inflation when
 * no parent is passed.
 */
package com.lorbemex.centuryVlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.lorbemex.centuryVlink.R;

/**
 * Binding for the webbrowser layout.
 */
public abstract class WebbrowserBinding extends ViewDataBinding {
  /**
   * A ViewStub holds no content until inflated; this final field keeps referring to the stub
   * itself.
   */
  @NonNull
  public final ViewStub geolocationPermissionsPrompt;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final ProgressBar webbrowserProgcircle;

  @NonNull
  public final WebView webbrowserWebview;

  protected WebbrowserBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ViewStub geolocationPermissionsPrompt, SwipeRefreshLayout swipeContainer, ProgressBar webbrowserProgcircle, WebView webbrowserWebview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.geolocationPermissionsPrompt = geolocationPermissionsPrompt;
    this.swipeContainer = swipeContainer;
    this.webbrowserProgcircle = webbrowserProgcircle;
    // No setContainedBinding call: this layout has no included binding to forward to.
    this.webbrowserWebview = webbrowserWebview;
  }

  @NonNull
  public static WebbrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WebbrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // root may be null; with attachToRoot true the inflated view is added to root.
    return DataBindingUtil.inflate(inflater, R.layout.webbrowser, root, attachToRoot, component);
  }

  @NonNull
  public static WebbrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WebbrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.webbrowser, null, false, component);
  }

  public static WebbrowserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static WebbrowserBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of a webbrowser layout for the cast to hold.
    return (WebbrowserBinding)bind(component, view, R.layout.webbrowser);
  }
}
