/*
 * Exposes typed handles to the views of the activity_service_mode layout: a button, an included
 * toolbar binding, four text views and two plain views. A concrete subclass resolves the views and
 * passes them in through the protected constructor. Callers get instances through the inflate
 * overloads, which create a new view tree, or through bind, which attaches to an existing tree.
 * Overloads that lack a DataBindingComponent fill in the library default and delegate to their
 * sibling.
 */
package com.lorbemex.centuryVlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorbemex.centuryVlink.R;

public abstract class ActivityServiceModeBinding extends ViewDataBinding {
   @NonNull
   public final AppCompatButton btnSave;
   @NonNull
   public final ToolbarnewBinding toolbar;
   @NonNull
   public final TextView tvDuration;
   @NonNull
   public final TextView tvDurationValue;
   @NonNull
   public final TextView tvSpeed;
   @NonNull
   public final TextView tvSpeedValue;
   @NonNull
   public final View view2;
   @NonNull
   public final View view3;

   protected ActivityServiceModeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnSave, ToolbarnewBinding toolbar, TextView tvDuration, TextView tvDurationValue, TextView tvSpeed, TextView tvSpeedValue, View view2, View view3) {
      super(_bindingComponent, _root, _localFieldCount);
      this.btnSave = btnSave;
      this.toolbar = toolbar;
      // Links the toolbar binding as a contained child so the library reaches it when it
      // invalidates or rebinds this binding; it sits right after the toolbar assignment because it
      // reads that field.
      this.setContainedBinding(this.toolbar);
      this.tvDuration = tvDuration;
      this.tvDurationValue = tvDurationValue;
      this.tvSpeed = tvSpeed;
      this.tvSpeedValue = tvSpeedValue;
      this.view2 = view2;
      this.view3 = view3;
   }

   @NonNull
   public static ActivityServiceModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static ActivityServiceModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
      return DataBindingUtil.inflate(inflater, R.layout.activity_service_mode, root, attachToRoot, component);
   }

   @NonNull
   public static ActivityServiceModeBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static ActivityServiceModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
      // With a null parent and attachToRoot false, the root gets no layout params from a parent
      // and stays detached, so the caller attaches binding.getRoot() itself.
      return DataBindingUtil.inflate(inflater, R.layout.activity_service_mode, null, false, component);
   }

   public static ActivityServiceModeBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   public static ActivityServiceModeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
      return (ActivityServiceModeBinding)bind(component, view, R.layout.activity_service_mode);
   }
}
