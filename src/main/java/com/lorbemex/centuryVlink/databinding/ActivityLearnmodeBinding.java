/*
 * Exposes the two views of the activity_learnmode layout as final fields: a button and an included
 * toolbar binding. Static factories either inflate that layout or attach to a view already
 * inflated from it. The overloads without a component argument supply DataBindingUtil's default
 * component. A subclass provides the views through the protected constructor.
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
 * Binding for the activity_learnmode layout.
 */
public abstract class ActivityLearnmodeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnReinitialize;

  @NonNull
  public final ToolbarnewBinding toolbar;

  protected ActivityLearnmodeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Button btnReinitialize, ToolbarnewBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReinitialize = btnReinitialize;
    this.toolbar = toolbar;
    // Makes this binding the toolbar binding's container, so the toolbar's rebind requests are
    // routed here.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivityLearnmodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is forwarded: true adds the new root to root, false only takes root's layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLearnmodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_learnmode, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLearnmodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLearnmodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and no attach, the root is returned detached and without parent layout
    // params.
    return DataBindingUtil.inflate(inflater, R.layout.activity_learnmode, null, false, component);
  }

  public static ActivityLearnmodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLearnmodeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds an existing view; the cast holds only for a view inflated from activity_learnmode.
    return (ActivityLearnmodeBinding)bind(component, view, R.layout.activity_learnmode);
  }
}
