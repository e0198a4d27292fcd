/*
 * Exposes the single text view of the layout_wa_list layout. It provides static factories that
 * either inflate that layout or attach a binding to an existing root view. The overloads without a
 * DataBindingComponent pass the default one, so every route reaches DataBindingUtil.inflate or
 * ViewDataBinding.bind with R.layout.layout_wa_list.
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
import com.lorbemex.centuryVlink.R;

/**
 * Binding for the layout_wa_list layout.
 */
public abstract class LayoutWaListBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtlogincred;

  /**
   * The subclass passes in the view it found in the inflated tree. The field is final and is set
   * only here.
   */
  protected LayoutWaListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView txtlogincred) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtlogincred = txtlogincred;
  }

  @NonNull
  public static LayoutWaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutWaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_wa_list, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutWaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given and attachToRoot is false, so the caller must add the returned root view
    // itself.
    return DataBindingUtil.inflate(inflater, R.layout.layout_wa_list, null, false, component);
  }

  public static LayoutWaListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a layout_wa_list layout for the cast to this type to hold.
   */
  public static LayoutWaListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (LayoutWaListBinding)bind(component, view, R.layout.layout_wa_list);
  }
}
