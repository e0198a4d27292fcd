/*
 * Exposes the two bound parts of the activity_verfyconnection layout, an AppCompatButton and the
 * included toolbar binding, as final fields. The inflate overloads create a new tree and the bind
 * overloads wrap an existing one. Both go through DataBindingUtil, which builds the concrete
 * subclass that calls the protected constructor.
 */
package com.lorbemex.centuryVlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorbemex.centuryVlink.R;

/**
 * Binding for the activity_verfyconnection layout.
 */
public abstract class ActivityVerfyconnectionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final ToolbarnewBinding toolbar;

  /**
   * The subclass supplies both views. setContainedBinding makes this binding the toolbar's
   * container, so the include's rebind requests reach this binding.
   */
  protected ActivityVerfyconnectionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnContinue, ToolbarnewBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivityVerfyconnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless DataBindingUtil.setDefaultComponent was
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVerfyconnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_verfyconnection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVerfyconnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVerfyconnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the caller attaches the returned root itself.
    return DataBindingUtil.inflate(inflater, R.layout.activity_verfyconnection, null, false, component);
  }

  public static ActivityVerfyconnectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityVerfyconnectionBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The layout id tells the library which binding to build for the view.
    return (ActivityVerfyconnectionBinding)bind(component, view, R.layout.activity_verfyconnection);
  }
}
