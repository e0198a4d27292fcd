/*
 * Holds final typed references to the activity_software_update views: two images, two
 * LinearLayouts, three text views and the included toolbar binding. DataBindingUtil creates the
 * concrete subclass from either a freshly inflated tree through the inflate overloads or an
 * existing one through the bind overloads. That subclass supplies the already found views to the
 * protected constructor.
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
 * Binding for the activity_software_update layout.
 */
public abstract class ActivitySoftwareUpdateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivUpdate;

  @NonNull
  public final ImageView ivUpdatedTick;

  @NonNull
  public final LinearLayout llSwVersion;

  @NonNull
  public final LinearLayout llUpdating;

  @NonNull
  public final TextView tVswName;

  @NonNull
  public final ToolbarnewBinding toolbar;

  @NonNull
  public final TextView tvSwVersion;

  @NonNull
  public final TextView tvUpdatePercent;

  /**
   * Assigns each view once and links the toolbar binding to this one as its container. The
   * parameter order here is the order in which the subclass must pass its casts.
   */
  protected ActivitySoftwareUpdateBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView ivUpdate, ImageView ivUpdatedTick, LinearLayout llSwVersion, LinearLayout llUpdating, TextView tVswName, ToolbarnewBinding toolbar, TextView tvSwVersion, TextView tvUpdatePercent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUpdate = ivUpdate;
    this.ivUpdatedTick = ivUpdatedTick;
    this.llSwVersion = llSwVersion;
    this.llUpdating = llUpdating;
    this.tVswName = tVswName;
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
    this.tvSwVersion = tvSwVersion;
    this.tvUpdatePercent = tvUpdatePercent;
  }

  @NonNull
  public static ActivitySoftwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on the default component, which is null unless set with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySoftwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // params.
    return DataBindingUtil.inflate(inflater, R.layout.activity_software_update, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySoftwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySoftwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The null parent means the root gets no layout params from a container and is left
    // unattached.
    return DataBindingUtil.inflate(inflater, R.layout.activity_software_update, null, false, component);
  }

  public static ActivitySoftwareUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySoftwareUpdateBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast relies on the view having been inflated from activity_software_update, whose id is
    // passed so that the matching binding class is chosen.
    return (ActivitySoftwareUpdateBinding)bind(component, view, R.layout.activity_software_update);
  }
}
