/*
 * Gives typed access to an AppCompatRadioButton, rbSelect, and a TextView, tvName, in the
 * row_popup_radio layout. Callers inflate the row through DataBindingUtil or attach to an existing
 * one with bind. Overloads without a DataBindingComponent substitute the default and forward, so
 * all paths use R.layout.row_popup_radio.
 */
package com.lorbemex.centuryVlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorbemex.centuryVlink.R;

/**
 * Binding for the row_popup_radio layout.
 */
public abstract class RowPopupRadioBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatRadioButton rbSelect;

  @NonNull
  public final TextView tvName;

  /**
   * The radio button comes before the name view. The types differ, so a swapped argument would
   * fail to compile rather than miswire.
   */
  protected RowPopupRadioBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, AppCompatRadioButton rbSelect, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbSelect = rbSelect;
    this.tvName = tvName;
  }

  @NonNull
  public static RowPopupRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowPopupRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // root may be null only when attachToRoot is false.
    return DataBindingUtil.inflate(inflater, R.layout.row_popup_radio, root, attachToRoot, component);
  }

  @NonNull
  public static RowPopupRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowPopupRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Returns an unattached row; the caller adds it to its container.
    return DataBindingUtil.inflate(inflater, R.layout.row_popup_radio, null, false, component);
  }

  public static RowPopupRadioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RowPopupRadioBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Works only when the view belongs to the row_popup_radio layout, since that id picks the
    // binding class being cast.
    return (RowPopupRadioBinding)bind(component, view, R.layout.row_popup_radio);
  }
}
