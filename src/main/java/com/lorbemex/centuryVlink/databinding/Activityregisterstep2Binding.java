/*
 * Gives typed access to the activityregisterstep2 layout, which is made of two included layouts,
 * toolbarnew and personaldetails. Their bindings are exposed as final fields and registered as
 * children of this binding in the constructor. The static inflate and bind overloads go through
 * DataBindingUtil with this layout's id, and those without a component use the default.
 */
package com.lorbemex.centuryVlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorbemex.centuryVlink.R;

/**
 * Binding for the activityregisterstep2 layout.
 */
public abstract class Activityregisterstep2Binding extends ViewDataBinding {
  /**
   * This is the binding of the included personaldetails layout. Its inner views are reached
   * through this binding, not directly.
   */
  @NonNull
  public final PersonaldetailsBinding personaldetail;

  @NonNull
  public final ToolbarnewBinding toolbar;

  /**
   * The includes arrive alphabetically, personaldetail first. Each is registered as a child right
   * after it is assigned.
   */
  protected Activityregisterstep2Binding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, PersonaldetailsBinding personaldetail, ToolbarnewBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.personaldetail = personaldetail;
    // Without this registration, this binding's rebinding and lifecycle handling would skip the
    // include.
    setContainedBinding(this.personaldetail);
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static Activityregisterstep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Activityregisterstep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Passes the parent and component through. With attachToRoot true, the view is added to root.
    return DataBindingUtil.inflate(inflater, R.layout.activityregisterstep2, root, attachToRoot, component);
  }

  @NonNull
  public static Activityregisterstep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Activityregisterstep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates a detached view, because the parent is null.
    return DataBindingUtil.inflate(inflater, R.layout.activityregisterstep2, null, false, component);
  }

  public static Activityregisterstep2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static Activityregisterstep2Binding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast assumes the view was inflated from activityregisterstep2.
    return (Activityregisterstep2Binding)bind(component, view, R.layout.activityregisterstep2);
  }
}
