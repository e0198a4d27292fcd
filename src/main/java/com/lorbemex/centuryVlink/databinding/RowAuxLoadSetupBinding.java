/*
 * Exposes seven views of the row_aux_load_setup layout as non-null fields: three LinearLayout
 * containers and four text views. It offers static factories that inflate that layout or wrap an
 * existing root view. Overloads without a DataBindingComponent fill in the default one, so each
 * path ends in DataBindingUtil.inflate or ViewDataBinding.bind with R.layout.row_aux_load_setup. A
 * concrete subclass finds the views in the tree and passes them in.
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
 * Binding for the row_aux_load_setup layout.
 */
public abstract class RowAuxLoadSetupBinding extends ViewDataBinding {
  /**
   * This container is the layout's root view itself, because the concrete binding fills it from
   * the root slot.
   */
  @NonNull
  public final LinearLayout llAuxLoad;

  @NonNull
  public final LinearLayout llAuxMaxRuntime;

  @NonNull
  public final LinearLayout llAuxSpeed;

  @NonNull
  public final TextView tvAux;

  @NonNull
  public final TextView tvAuxMode;

  @NonNull
  public final TextView tvAuxRunTime;

  @NonNull
  public final TextView tvAuxSpeed;

  /**
   * Parameters follow the field order, with the containers before the text views. A subclass must
   * pass its views in exactly this order.
   */
  protected RowAuxLoadSetupBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout llAuxLoad, LinearLayout llAuxMaxRuntime, LinearLayout llAuxSpeed, TextView tvAux, TextView tvAuxMode, TextView tvAuxRunTime, TextView tvAuxSpeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAuxLoad = llAuxLoad;
    this.llAuxMaxRuntime = llAuxMaxRuntime;
    this.llAuxSpeed = llAuxSpeed;
    this.tvAux = tvAux;
    this.tvAuxMode = tvAuxMode;
    this.tvAuxRunTime = tvAuxRunTime;
    this.tvAuxSpeed = tvAuxSpeed;
  }

  @NonNull
  public static RowAuxLoadSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowAuxLoadSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true, the inflated row is added to root as a child.
    return DataBindingUtil.inflate(inflater, R.layout.row_aux_load_setup, root, attachToRoot, component);
  }

  @NonNull
  public static RowAuxLoadSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowAuxLoadSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates detached with no parent, so the caller adds the returned root.
    return DataBindingUtil.inflate(inflater, R.layout.row_aux_load_setup, null, false, component);
  }

  public static RowAuxLoadSetupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a row_aux_load_setup layout for the cast to this type to hold.
   */
  public static RowAuxLoadSetupBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (RowAuxLoadSetupBinding)bind(component, view, R.layout.row_aux_load_setup);
  }
}
