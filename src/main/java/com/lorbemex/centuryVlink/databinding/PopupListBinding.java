/*
 * Exposes the list and title views of the popup_list layout. It offers static factories that
 * inflate that layout or wrap a root that is already inflated. Overloads lacking a
 * DataBindingComponent fill in the default one, so every path reaches DataBindingUtil.inflate or
 * ViewDataBinding.bind with R.layout.popup_list.
 */
package com.lorbemex.centuryVlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.lorbemex.centuryVlink.R;

/**
 * Binding for the popup_list layout.
 */
public abstract class PopupListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvlist;

  @NonNull
  public final TextView tvtitle;

  /**
   * Each view is stored once in a final field. The list comes before the title in the parameter
   * order.
   */
  protected PopupListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RecyclerView rvlist, TextView tvtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvlist = rvlist;
    this.tvtitle = tvtitle;
  }

  @NonNull
  public static PopupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true, the inflated popup content is added to root.
    return DataBindingUtil.inflate(inflater, R.layout.popup_list, root, attachToRoot, component);
  }

  @NonNull
  public static PopupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and no attach, so the caller places the returned root view.
    return DataBindingUtil.inflate(inflater, R.layout.popup_list, null, false, component);
  }

  public static PopupListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a popup_list layout for the cast to this type to hold.
   */
  public static PopupListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (PopupListBinding)bind(component, view, R.layout.popup_list);
  }
}
