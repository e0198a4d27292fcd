/*
 * Gives typed access to the progress bar and three text views of the row_energy layout, and the
 * static ways to obtain it. Callers either inflate the layout through DataBindingUtil, which
 * builds the concrete binding and returns it, or attach to an already inflated row with bind. Each
 * shorter overload fills in the default DataBindingComponent and forwards to a longer one, so
 * every path ends in a DataBindingUtil or ViewDataBinding call keyed on R.layout.row_energy.
 */
package com.lorbemex.centuryVlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorbemex.centuryVlink.R;

/**
 * Binding for the row_energy layout.
 */
public abstract class RowEnergyBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtmonth;

  @NonNull
  public final TextView txtratevalue;

  @NonNull
  public final TextView tztkwhvalue;

  /**
   * Subclasses pass views they have already found in the inflated tree. The arguments are
   * positional (progress bar, then txtmonth, txtratevalue, tztkwhvalue), so swapping two TextView
   * arguments would still compile but wire the wrong views.
   */
  protected RowEnergyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar, TextView txtmonth, TextView txtratevalue, TextView tztkwhvalue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.txtmonth = txtmonth;
    this.txtratevalue = txtratevalue;
    this.tztkwhvalue = tztkwhvalue;
  }

  @NonNull
  public static RowEnergyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowEnergyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.row_energy, root, attachToRoot, component);
  }

  @NonNull
  public static RowEnergyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowEnergyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false returns the row detached, and the caller must add it
    // to a container itself.
    return DataBindingUtil.inflate(inflater, R.layout.row_energy, null, false, component);
  }

  public static RowEnergyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RowEnergyBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The layout id decides which binding is created for the view, so this cast holds only while
    // that id and this class agree.
    return (RowEnergyBinding)bind(component, view, R.layout.row_energy);
  }
}
