/*
 * Gives typed access to the row_override views: an ImageView, a LinearLayout and the two text
 * views tvOverrideName and tvOverrideDetail. Callers inflate the layout through DataBindingUtil,
 * with or without a parent, or bind to an existing row. Overloads that omit the
 * DataBindingComponent use the default one and delegate, so each route is keyed on
 * R.layout.row_override.
 */
package com.lorbemex.centuryVlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorbemex.centuryVlink.R;

/**
 * Binding for the row_override layout.
 */
public abstract class RowOverrideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgoverride;

  @NonNull
  public final LinearLayout lloverride;

  @NonNull
  public final TextView tvOverrideDetail;

  @NonNull
  public final TextView tvOverrideName;

  /**
   * Parameters are positional: imgoverride, lloverride, tvOverrideDetail, then tvOverrideName. The
   * two text views share a type, so the detail and name arguments must not be swapped.
   */
  protected RowOverrideBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView imgoverride, LinearLayout lloverride, TextView tvOverrideDetail, TextView tvOverrideName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgoverride = imgoverride;
    this.lloverride = lloverride;
    this.tvOverrideDetail = tvOverrideDetail;
    this.tvOverrideName = tvOverrideName;
  }

  @NonNull
  public static RowOverrideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowOverrideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Supplying root with attachToRoot false lets the parent's layout parameters shape the row
    // without adding it.
    return DataBindingUtil.inflate(inflater, R.layout.row_override, root, attachToRoot, component);
  }

  @NonNull
  public static RowOverrideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowOverrideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the row's root gets no layout parameters from a container.
    return DataBindingUtil.inflate(inflater, R.layout.row_override, null, false, component);
  }

  public static RowOverrideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RowOverrideBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast relies on the row_override layout id producing this binding type for the view.
    return (RowOverrideBinding)bind(component, view, R.layout.row_override);
  }
}
