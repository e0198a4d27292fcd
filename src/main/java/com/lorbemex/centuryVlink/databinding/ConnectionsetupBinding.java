/*
 * Holds typed references to the views of the connectionsetup layout: a step container, two text
 * views, a continue button and the included toolbar binding. Static inflate methods build the tree
 * from R.layout.connectionsetup, and bind methods wrap a tree that has already been inflated. Both
 * return the result of the library call cast to this type.
 */
package com.lorbemex.centuryVlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorbemex.centuryVlink.R;

/**
 * Binding for the connectionsetup layout.
 */
public abstract class ConnectionsetupBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton connectionsetupContinue;

  @NonNull
  public final TextView connectionsetuptextviewBottom;

  @NonNull
  public final TextView connectionsetuptextviewTop;

  @NonNull
  public final LinearLayout llSteps;

  @NonNull
  public final ToolbarnewBinding toolbar;

  /**
   * Parameters come in field order; the subclass supplies them from its mapped slots.
   */
  protected ConnectionsetupBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, AppCompatButton connectionsetupContinue, TextView connectionsetuptextviewBottom, TextView connectionsetuptextviewTop, LinearLayout llSteps, ToolbarnewBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectionsetupContinue = connectionsetupContinue;
    this.connectionsetuptextviewBottom = connectionsetuptextviewBottom;
    this.connectionsetuptextviewTop = connectionsetuptextviewTop;
    this.llSteps = llSteps;
    this.toolbar = toolbar;
    // Makes the toolbar binding a child of this one, so its rebind requests go through this
    // binding.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ConnectionsetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The other overloads end here or in the parentless variant below, each passing the
   * connectionsetup layout id.
   */
  @NonNull
  public static ConnectionsetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.connectionsetup, root, attachToRoot, component);
  }

  @NonNull
  public static ConnectionsetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Parent is null and attachToRoot is false, so the returned root is not attached anywhere.
   */
  @NonNull
  public static ConnectionsetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.connectionsetup, null, false, component);
  }

  public static ConnectionsetupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ConnectionsetupBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Casts the library bind result for the connectionsetup layout id to this type.
    return (ConnectionsetupBinding)bind(component, view, R.layout.connectionsetup);
  }
}
