/*
 * Gives typed access to the row_energy_main layout: a LinearLayout container lllist and the text
 * views txttotal and txtyear. The inflate overloads create the layout through DataBindingUtil. The
 * bind overloads wrap a view that already exists. Each overload without a component supplies
 * DataBindingUtil's default and delegates, so every route resolves to R.layout.row_energy_main.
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
 * Binding for the row_energy_main layout.
 */
public abstract class RowEnergyMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lllist;

  @NonNull
  public final TextView txttotal;

  @NonNull
  public final TextView txtyear;

  /**
   * The views arrive already located; their order (lllist, txttotal, txtyear) must match the
   * subclass call exactly, since the compiler cannot tell the two TextView slots apart.
   */
  protected RowEnergyMainBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout lllist, TextView txttotal, TextView txtyear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lllist = lllist;
    this.txttotal = txttotal;
    this.txtyear = txtyear;
  }

  @NonNull
  public static RowEnergyMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowEnergyMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.row_energy_main, root, attachToRoot, component);
  }

  @NonNull
  public static RowEnergyMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowEnergyMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, leaving the caller to place the returned
    // root.
    return DataBindingUtil.inflate(inflater, R.layout.row_energy_main, null, false, component);
  }

  public static RowEnergyMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RowEnergyMainBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Casts whatever binding is produced for the row_energy_main layout id, so the view passed in
    // must come from that layout.
    return (RowEnergyMainBinding)bind(component, view, R.layout.row_energy_main);
  }
}
