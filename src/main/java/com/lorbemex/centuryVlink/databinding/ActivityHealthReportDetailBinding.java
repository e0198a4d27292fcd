/*
 * Exposes the three views of the activity_health_report_detail layout as final fields: a button,
 * an included toolbar binding and a WebView. Static factories either inflate that layout, with or
 * without a parent, or attach to a view already inflated from it. The overloads without a
 * component argument supply DataBindingUtil's default component. A subclass locates the views and
 * passes them to the protected constructor.
 */
package com.lorbemex.centuryVlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorbemex.centuryVlink.R;

/**
 * Binding for the activity_health_report_detail layout.
 */
public abstract class ActivityHealthReportDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnEmail;

  @NonNull
  public final ToolbarnewBinding toolbar;

  @NonNull
  public final WebView webview;

  /**
   * The order of the view parameters here decides which cast slot the subclass must pass in each
   * position.
   */
  protected ActivityHealthReportDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Button btnEmail, ToolbarnewBinding toolbar, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEmail = btnEmail;
    this.toolbar = toolbar;
    // Registers this binding as the toolbar binding's container, so the toolbar's rebind requests
    // are forwarded here.
    setContainedBinding(this.toolbar);
    this.webview = webview;
  }

  @NonNull
  public static ActivityHealthReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through: true adds the inflated root to root, false only uses root's
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHealthReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_health_report_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHealthReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHealthReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates detached and without parent layout params; the caller must add the returned root
    // itself.
    return DataBindingUtil.inflate(inflater, R.layout.activity_health_report_detail, null, false, component);
  }

  public static ActivityHealthReportDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityHealthReportDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds an existing view; the cast succeeds only for a view inflated from
    // activity_health_report_detail.
    return (ActivityHealthReportDetailBinding)bind(component, view, R.layout.activity_health_report_detail);
  }
}
