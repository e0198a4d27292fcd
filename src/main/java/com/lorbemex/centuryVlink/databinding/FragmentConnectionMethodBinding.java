/*
 * Gives typed access to the fragment_connection_method layout's two AppCompatButtons and its
 * included toolbarnew binding. The protected constructor stores the views and registers the
 * toolbar binding as contained by this one, so rebinds of the two move together. The inflate
 * overloads resolve to DataBindingUtil.inflate with R.layout.fragment_connection_method, using the
 * default component when none is given. bind attaches a binding to a view already inflated from
 * this layout.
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
 * Binding for the fragment_connection_method layout.
 */
public abstract class FragmentConnectionMethodBinding extends ViewDataBinding {
  /**
   * Both buttons are AppCompatButton, so they are typed as that class rather than as plain Button.
   */
  @NonNull
  public final AppCompatButton connectionmethodBtn1;

  @NonNull
  public final AppCompatButton connectionmethodBtn2;

  /**
   * Holds the included layout as its own binding object, not as a view.
   */
  @NonNull
  public final ToolbarnewBinding toolbar;

  /**
   * The toolbar binding arrives last and is typed as ToolbarnewBinding, so the subclass must
   * supply an already created binding for the include.
   */
  protected FragmentConnectionMethodBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, AppCompatButton connectionmethodBtn1, AppCompatButton connectionmethodBtn2, ToolbarnewBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectionmethodBtn1 = connectionmethodBtn1;
    this.connectionmethodBtn2 = connectionmethodBtn2;
    this.toolbar = toolbar;
    // Makes this binding the toolbar's container, so a rebind that the toolbar requests goes
    // through this binding.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static FragmentConnectionMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and keeps the parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentConnectionMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The tree is attached to root only when attachToRoot is true.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_connection_method, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConnectionMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component, no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentConnectionMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Returns a detached tree.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_connection_method, null, false, component);
  }

  public static FragmentConnectionMethodBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentConnectionMethodBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast relies on the layout id mapping to this binding type.
    return (FragmentConnectionMethodBinding)bind(component, view, R.layout.fragment_connection_method);
  }
}
