/*
 * Typed access to the subfragmentactivity layout, which holds a FrameLayout named
 * containerFramelayout and a toolbar. The toolbar comes from an included toolbarnew layout, so it
 * is held as its own ToolbarnewBinding rather than as a plain view. The constructor stores both
 * and registers the toolbar binding as contained in this one, which lets the library route the
 * child's rebind requests through this parent. Inflate and bind overloads resolve through
 * DataBindingUtil with R.layout.subfragmentactivity, using the default component when none is
 * given.
 */
package com.lorbemex.centuryVlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorbemex.centuryVlink.R;

/**
 * Binding for the subfragmentactivity layout.
 */
public abstract class SubfragmentactivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerFramelayout;

  /**
   * The Toolbar widget itself is reached through toolbar.toolbar; this field is the included
   * layout's binding.
   */
  @NonNull
  public final ToolbarnewBinding toolbar;

  protected SubfragmentactivityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, FrameLayout containerFramelayout, ToolbarnewBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerFramelayout = containerFramelayout;
    this.toolbar = toolbar;
    // This call reads the field just assigned, so it has to follow that assignment.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static SubfragmentactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SubfragmentactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.subfragmentactivity, root, attachToRoot, component);
  }

  @NonNull
  public static SubfragmentactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SubfragmentactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.subfragmentactivity, null, false, component);
  }

  public static SubfragmentactivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SubfragmentactivityBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (SubfragmentactivityBinding)bind(component, view, R.layout.subfragmentactivity);
  }
}
