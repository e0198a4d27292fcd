/*
 * Gives typed access to tvHealthDate, the single text view of the row_health_report layout. The
 * inflate overloads build the row via DataBindingUtil, and the bind overloads attach to a view
 * that already exists. Each overload lacking a component adds DataBindingUtil's default and calls
 * the fuller form, so all of them resolve R.layout.row_health_report.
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
 * Binding for the row_health_report layout.
 */
public abstract class RowHealthReportBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvHealthDate;

  /**
   * Stores the text view located by the subclass; local field count and component go to
   * ViewDataBinding unchanged.
   */
  protected RowHealthReportBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView tvHealthDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHealthDate = tvHealthDate;
  }

  @NonNull
  public static RowHealthReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowHealthReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot true puts the row into root, which then cannot be null.
    return DataBindingUtil.inflate(inflater, R.layout.row_health_report, root, attachToRoot, component);
  }

  @NonNull
  public static RowHealthReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowHealthReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passing null and false returns a free-standing row that the caller must attach.
    return DataBindingUtil.inflate(inflater, R.layout.row_health_report, null, false, component);
  }

  public static RowHealthReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RowHealthReportBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The returned binding is the one made for row_health_report, cast to this type; a view from
    // another layout would not yield it.
    return (RowHealthReportBinding)bind(component, view, R.layout.row_health_report);
  }
}
