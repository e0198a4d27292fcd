/*
 * Declares typed, non-null handles to the views of the activity_reminders layout: a RecyclerView
 * and an included toolbar binding. A concrete subclass supplies the already located views through
 * the protected constructor. Callers get instances either by inflating the layout through the
 * static inflate overloads or by wrapping an existing view tree with bind. Each overload without a
 * DataBindingComponent passes the library default component to its sibling, so only two overloads
 * call DataBindingUtil.inflate.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lorbemex.centuryVlink.R;

public abstract class ActivityRemindersBinding extends ViewDataBinding {
   @NonNull
   public final RecyclerView rvReminders;
   @NonNull
   public final ToolbarnewBinding toolbar;

   protected ActivityRemindersBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RecyclerView rvReminders, ToolbarnewBinding toolbar) {
      super(_bindingComponent, _root, _localFieldCount);
      this.rvReminders = rvReminders;
      this.toolbar = toolbar;
      // Registers the included toolbar binding as a child so the library can reach it when it
      // propagates rebinds; it comes after the assignment because it reads this.toolbar.
      this.setContainedBinding(this.toolbar);
   }

   @NonNull
   public static ActivityRemindersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static ActivityRemindersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
      return DataBindingUtil.inflate(inflater, R.layout.activity_reminders, root, attachToRoot, component);
   }

   @NonNull
   public static ActivityRemindersBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static ActivityRemindersBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
      // A null parent with attachToRoot false leaves the inflated root detached, so the caller
      // must add binding.getRoot() to a container itself.
      return DataBindingUtil.inflate(inflater, R.layout.activity_reminders, null, false, component);
   }

   public static ActivityRemindersBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   public static ActivityRemindersBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
      return (ActivityRemindersBinding)bind(component, view, R.layout.activity_reminders);
   }
}
