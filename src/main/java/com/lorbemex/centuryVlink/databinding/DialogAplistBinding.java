/*
 * Gives typed access to the dialog_aplist layout, whose only referenced view is the btnAlertok
 * button. The inflate overloads create the layout from R.layout.dialog_aplist, with or without a
 * parent. The bind overloads attach to a tree that has already been inflated. All of them use the
 * default DataBindingComponent when none is given.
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
 * Binding for the dialog_aplist layout.
 */
public abstract class DialogAplistBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnAlertok;

  /**
   * The subclass passes the button taken from its slot table.
   */
  protected DialogAplistBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnAlertok) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAlertok = btnAlertok;
  }

  /**
   * attachToRoot decides whether the new tree is added to root or only uses root for layout
   * parameters.
   */
  @NonNull
  public static DialogAplistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAplistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_aplist, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAplistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the caller attaches the root view.
   */
  @NonNull
  public static DialogAplistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_aplist, null, false, component);
  }

  public static DialogAplistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogAplistBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Casts the library bind result for the dialog_aplist layout id.
    return (DialogAplistBinding)bind(component, view, R.layout.dialog_aplist);
  }
}
