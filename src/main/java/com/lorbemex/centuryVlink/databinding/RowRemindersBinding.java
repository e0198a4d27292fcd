/*
 * Gives typed access to the two text views of the row_reminders layout, tvInterval and
 * tvReminderText. The inflate overloads create the row through DataBindingUtil, and the bind
 * overloads wrap an existing view. Each overload without a component passes DataBindingUtil's
 * default to the fuller form, so every path is keyed on R.layout.row_reminders.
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
 * Binding for the row_reminders layout.
 */
public abstract class RowRemindersBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvInterval;

  @NonNull
  public final TextView tvReminderText;

  /**
   * Both views are TextViews assigned by position: interval first, reminder text second, and the
   * compiler cannot catch a swap.
   */
  protected RowRemindersBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView tvInterval, TextView tvReminderText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvInterval = tvInterval;
    this.tvReminderText = tvReminderText;
  }

  @NonNull
  public static RowRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // If attachToRoot is true the row is added to root, so root must not be null.
    return DataBindingUtil.inflate(inflater, R.layout.row_reminders, root, attachToRoot, component);
  }

  @NonNull
  public static RowRemindersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Produces a detached row with no parent layout parameters.
    return DataBindingUtil.inflate(inflater, R.layout.row_reminders, null, false, component);
  }

  public static RowRemindersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RowRemindersBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Casts the binding made for the row_reminders id, so the view must come from that layout.
    return (RowRemindersBinding)bind(component, view, R.layout.row_reminders);
  }
}
