/*
 * Holds typed references to a screen with two check boxes, for news and for notifications, under
 * an included toolbar. The inflate overloads build the layout together with this binding, and bind
 * attaches one to views that already exist. The concrete subclass passes the views in after
 * mapping the tree.
 */
package com.lorbemex.centuryVlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorbemex.centuryVlink.R;

/**
 * Binding for the activity_alerts_emails layout.
 */
public abstract class ActivityAlertsEmailsBinding extends ViewDataBinding {
  /**
   * The two check boxes are exposed directly; no observable variable drives their checked state
   * here.
   */
  @NonNull
  public final CheckBox cbNews;

  @NonNull
  public final CheckBox cbNotifications;

  /**
   * Binding of the included toolbarnew layout, so it carries its own views and pending work.
   */
  @NonNull
  public final ToolbarnewBinding toolbar;

  /**
   * The subclass passes 1 as _localFieldCount, the number of observed fields it tracks.
   */
  protected ActivityAlertsEmailsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, CheckBox cbNews, CheckBox cbNotifications, ToolbarnewBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbNews = cbNews;
    this.cbNotifications = cbNotifications;
    this.toolbar = toolbar;
    // Registering the toolbar as contained lets its rebind requests flow up to this binding.
    setContainedBinding(this.toolbar);
  }

  /**
   * Falls back to DataBindingUtil's default component, which may be null.
   */
  @NonNull
  public static ActivityAlertsEmailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot decides whether the new view is added to root; root can still shape layout params
   * when it is false.
   */
  @NonNull
  public static ActivityAlertsEmailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_alerts_emails, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAlertsEmailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the returned root is detached and has no container layout params.
   */
  @NonNull
  public static ActivityAlertsEmailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_alerts_emails, null, false, component);
  }

  public static ActivityAlertsEmailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the library's result to this type, relying on the layout id being
   * activity_alerts_emails.
   */
  public static ActivityAlertsEmailsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityAlertsEmailsBinding)bind(component, view, R.layout.activity_alerts_emails);
  }
}
