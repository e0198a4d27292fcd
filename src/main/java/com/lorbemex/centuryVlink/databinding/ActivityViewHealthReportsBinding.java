/*
 * Holds typed references to the views of the activity_view_health_reports layout: a RecyclerView,
 * a no-data TextView and the binding of an included toolbar layout. Callers get an instance only
 * through the static inflate or bind factories. These pass this layout's resource id to
 * DataBindingUtil or ViewDataBinding.bind, and the library then builds the concrete subclass whose
 * constructor fills these fields.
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
 * Binding for the activity_view_health_reports layout.
 */
public abstract class ActivityViewHealthReportsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvHealthReports;

  @NonNull
  public final ToolbarnewBinding toolbar;

  @NonNull
  public final TextView tvNoData;

  protected ActivityViewHealthReportsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RecyclerView rvHealthReports, ToolbarnewBinding toolbar, TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvHealthReports = rvHealthReports;
    this.toolbar = toolbar;
    // Registers the included toolbar binding as a child of this one, so its pending bindings and
    // lifecycle owner follow this binding. It must run after the field is assigned because it
    // reads this.toolbar.
    setContainedBinding(this.toolbar);
    this.tvNoData = tvNoData;
  }

  @NonNull
  public static ActivityViewHealthReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityViewHealthReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_view_health_reports, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityViewHealthReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityViewHealthReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false returns a detached view that gets no layout params
    // from a parent, so the caller must place it, for example with setContentView.
    return DataBindingUtil.inflate(inflater, R.layout.activity_view_health_reports, null, false, component);
  }

  public static ActivityViewHealthReportsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityViewHealthReportsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view has to be the root of an activity_view_health_reports layout for this cast to hold.
    return (ActivityViewHealthReportsBinding)bind(component, view, R.layout.activity_view_health_reports);
  }
}
