/*
 * Exposes the switch and label of the row_aux_load layout as non-null fields. It offers static
 * factories that inflate the layout or wrap an existing root view. Overloads without a
 * DataBindingComponent pass the default one, so all calls reach DataBindingUtil.inflate or
 * ViewDataBinding.bind with R.layout.row_aux_load.
 */
package com.lorbemex.centuryVlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorbemex.centuryVlink.R;

/**
 * Binding for the row_aux_load layout.
 */
public abstract class RowAuxLoadBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat switchaux;

  @NonNull
  public final TextView txtaux;

  /**
   * The switch comes before the label in the parameter order, and both are set only once.
   */
  protected RowAuxLoadBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, SwitchCompat switchaux, TextView txtaux) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchaux = switchaux;
    this.txtaux = txtaux;
  }

  @NonNull
  public static RowAuxLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowAuxLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Passing a parent with attachToRoot false applies the parent's layout params to the root
    // without adding it to the parent.
    return DataBindingUtil.inflate(inflater, R.layout.row_aux_load, root, attachToRoot, component);
  }

  @NonNull
  public static RowAuxLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowAuxLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the root gets no layout params from a parent.
    return DataBindingUtil.inflate(inflater, R.layout.row_aux_load, null, false, component);
  }

  public static RowAuxLoadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a row_aux_load layout for the cast to this type to hold.
   */
  public static RowAuxLoadBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (RowAuxLoadBinding)bind(component, view, R.layout.row_aux_load);
  }
}
