/*
 * Gives typed access to the dialog_software_update layout: a cancel button, an update button and a
 * version text view. The inflate overloads create it from R.layout.dialog_software_update under an
 * optional parent. The bind overloads wrap a tree that has already been inflated. Missing
 * components fall back to the library's default DataBindingComponent.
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
 * Binding for the dialog_software_update layout.
 */
public abstract class DialogSoftwareUpdateBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final TextView tvSwVersion;

  /**
   * The subclass supplies the three views in this field order.
   */
  protected DialogSoftwareUpdateBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Button btnCancel, Button btnUpdate, TextView tvSwVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnUpdate = btnUpdate;
    this.tvSwVersion = tvSwVersion;
  }

  /**
   * attachToRoot decides whether the inflated tree joins root.
   */
  @NonNull
  public static DialogSoftwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSoftwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_software_update, root, attachToRoot, component);
  }

  /**
   * No parent and no attach, so the caller must place the returned root.
   */
  @NonNull
  public static DialogSoftwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSoftwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_software_update, null, false, component);
  }

  /**
   * Delegates with the default component.
   */
  public static DialogSoftwareUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogSoftwareUpdateBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Casts the library bind result for the dialog_software_update layout id.
    return (DialogSoftwareUpdateBinding)bind(component, view, R.layout.dialog_software_update);
  }
}
