/*
 * Gives typed access to the emailverification layout: a sign-in button and the included toolbarnew
 * binding. inflate builds the tree from R.layout.emailverification with or without a parent, and
 * bind wraps a tree that has already been inflated. The toolbar is registered as a child binding
 * so its rebind requests pass through this one.
 */
package com.lorbemex.centuryVlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorbemex.centuryVlink.R;

/**
 * Binding for the emailverification layout.
 */
public abstract class EmailverificationBinding extends ViewDataBinding {
  @NonNull
  public final Button emailverificationSignintonewaccount;

  @NonNull
  public final ToolbarnewBinding toolbar;

  /**
   * The subclass supplies the button and toolbar from its mapped slots.
   */
  protected EmailverificationBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Button emailverificationSignintonewaccount, ToolbarnewBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailverificationSignintonewaccount = emailverificationSignintonewaccount;
    this.toolbar = toolbar;
    // Without this link the toolbar binding would not route its rebind requests through this
    // binding.
    setContainedBinding(this.toolbar);
  }

  /**
   * Uses the default DataBindingComponent; attachToRoot decides whether root receives the tree.
   */
  @NonNull
  public static EmailverificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmailverificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.emailverification, root, attachToRoot, component);
  }

  @NonNull
  public static EmailverificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and no attach.
   */
  @NonNull
  public static EmailverificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.emailverification, null, false, component);
  }

  public static EmailverificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static EmailverificationBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Casts the library bind result for the emailverification layout id.
    return (EmailverificationBinding)bind(component, view, R.layout.emailverification);
  }
}
