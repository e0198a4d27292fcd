/*
 * Gives typed access to the views of the activityaccount layout: a list LinearLayout, four
 * TextViews for the account sections and the included toolbar binding. Every static factory passes
 * R.layout.activityaccount to DataBindingUtil or ViewDataBinding.bind. The library then creates
 * the concrete subclass, whose constructor fills these fields through the protected constructor.
 */
package com.lorbemex.centuryVlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorbemex.centuryVlink.R;

/**
 * Binding for the activityaccount layout.
 */
public abstract class ActivityaccountBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lllist;

  @NonNull
  public final ToolbarnewBinding toolbar;

  @NonNull
  public final TextView txtalertemail;

  @NonNull
  public final TextView txtlogincred;

  @NonNull
  public final TextView txtpersinfo;

  @NonNull
  public final TextView txtreminders;

  /**
   * The order of the parameters is the contract with the subclass, which passes each view from its
   * mapped slot. A mismatch would compile but attach the wrong TextView to a field.
   */
  protected ActivityaccountBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout lllist, ToolbarnewBinding toolbar, TextView txtalertemail, TextView txtlogincred, TextView txtpersinfo, TextView txtreminders) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lllist = lllist;
    this.toolbar = toolbar;
    // Links the included toolbar binding as a child, so its rebinds and lifecycle owner are driven
    // from this binding.
    setContainedBinding(this.toolbar);
    this.txtalertemail = txtalertemail;
    this.txtlogincred = txtlogincred;
    this.txtpersinfo = txtpersinfo;
    this.txtreminders = txtreminders;
  }

  @NonNull
  public static ActivityaccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityaccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.activityaccount, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityaccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityaccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent and attachToRoot false, the returned view is detached and the caller must
    // place it.
    return DataBindingUtil.inflate(inflater, R.layout.activityaccount, null, false, component);
  }

  public static ActivityaccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityaccountBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of an activityaccount layout for the cast to succeed.
    return (ActivityaccountBinding)bind(component, view, R.layout.activityaccount);
  }
}
