/*
 * Holds typed, non-null references to each view of the activity_setup_new layout: arrow images,
 * rows named for freeze, priming, learn mode and service settings, a scroll container, a
 * RecyclerView, an included toolbar binding, text views and plain views. The protected constructor
 * only stores views a concrete subclass has already located. Beyond storing them, it only links
 * the toolbar as a child binding. Instances come from the inflate overloads, which build a new
 * view tree from the layout, or from bind, which wraps an existing tree. Overloads without a
 * DataBindingComponent pass the library default to their sibling.
 */
package com.lorbemex.centuryVlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbemex.centuryVlink.R;

public abstract class ActivitySetupNewBinding extends ViewDataBinding {
   @NonNull
   public final ImageView ivArrow2;
   @NonNull
   public final ImageView ivArrow3;
   @NonNull
   public final ImageView ivArrow4;
   @NonNull
   public final ImageView ivArrow5;
   @NonNull
   public final LinearLayout llFreezeProtection;
   @NonNull
   public final LinearLayout llFreezeRuntime;
   @NonNull
   public final LinearLayout llFreezeSpeed;
   @NonNull
   public final LinearLayout llFreezeTemp;
   @NonNull
   public final LinearLayout llLearnMode;
   @NonNull
   public final LinearLayout llPriming;
   @NonNull
   public final LinearLayout llPrimingMaxRuntime;
   @NonNull
   public final LinearLayout llPrimingSpeed;
   /**
    * llScroll is typed as a ScrollView, unlike the other ll fields, which are LinearLayouts, so
    * code that treats it as a LinearLayout would fail to compile.
    */
   @NonNull
   public final ScrollView llScroll;
   @NonNull
   public final LinearLayout llServiceMode;
   @NonNull
   public final LinearLayout llServiceSpeed;
   @NonNull
   public final LinearLayout llServiceTimeOut;
   @NonNull
   public final RecyclerView rvAux;
   @NonNull
   public final ToolbarnewBinding toolbar;
   @NonNull
   public final TextView tvFreezeDuration;
   @NonNull
   public final TextView tvFreezeSetting;
   @NonNull
   public final TextView tvFreezeSpeed;
   @NonNull
   public final TextView tvFreezeTemp;
   @NonNull
   public final TextView tvLearnMode;
   @NonNull
   public final TextView tvNoData;
   @NonNull
   public final TextView tvPriming;
   @NonNull
   public final TextView tvPrimingDuration;
   @NonNull
   public final TextView tvPrimingSetting;
   @NonNull
   public final TextView tvPrimingSpeed;
   @NonNull
   public final TextView tvServiceSpeed;
   @NonNull
   public final TextView tvServiceTimeOut;
   @NonNull
   public final View view1;
   @NonNull
   public final View view2;
   @NonNull
   public final View view3;
   @NonNull
   public final View view4;
   @NonNull
   public final View view5;

   /**
    * Parameter order follows the field declarations, which are alphabetical by name, so a subclass
    * must pass views in exactly that order; swapping two views of the same type, such as two
    * TextViews, would compile yet store the wrong view in each field.
    */
   protected ActivitySetupNewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView ivArrow2, ImageView ivArrow3, ImageView ivArrow4, ImageView ivArrow5, LinearLayout llFreezeProtection, LinearLayout llFreezeRuntime, LinearLayout llFreezeSpeed, LinearLayout llFreezeTemp, LinearLayout llLearnMode, LinearLayout llPriming, LinearLayout llPrimingMaxRuntime, LinearLayout llPrimingSpeed, ScrollView llScroll, LinearLayout llServiceMode, LinearLayout llServiceSpeed, LinearLayout llServiceTimeOut, RecyclerView rvAux, ToolbarnewBinding toolbar, TextView tvFreezeDuration, TextView tvFreezeSetting, TextView tvFreezeSpeed, TextView tvFreezeTemp, TextView tvLearnMode, TextView tvNoData, TextView tvPriming, TextView tvPrimingDuration, TextView tvPrimingSetting, TextView tvPrimingSpeed, TextView tvServiceSpeed, TextView tvServiceTimeOut, View view1, View view2, View view3, View view4, View view5) {
      // _localFieldCount sizes the base class's table of observed local fields for the subclass.
      super(_bindingComponent, _root, _localFieldCount);
      this.ivArrow2 = ivArrow2;
      this.ivArrow3 = ivArrow3;
      this.ivArrow4 = ivArrow4;
      this.ivArrow5 = ivArrow5;
      this.llFreezeProtection = llFreezeProtection;
      this.llFreezeRuntime = llFreezeRuntime;
      this.llFreezeSpeed = llFreezeSpeed;
      this.llFreezeTemp = llFreezeTemp;
      this.llLearnMode = llLearnMode;
      this.llPriming = llPriming;
      this.llPrimingMaxRuntime = llPrimingMaxRuntime;
      this.llPrimingSpeed = llPrimingSpeed;
      this.llScroll = llScroll;
      this.llServiceMode = llServiceMode;
      this.llServiceSpeed = llServiceSpeed;
      this.llServiceTimeOut = llServiceTimeOut;
      this.rvAux = rvAux;
      this.toolbar = toolbar;
      // Registering the toolbar as a contained binding comes right after its assignment because it
      // reads this.toolbar; without this call the included toolbar would not be linked to this
      // binding as its parent.
      this.setContainedBinding(this.toolbar);
      this.tvFreezeDuration = tvFreezeDuration;
      this.tvFreezeSetting = tvFreezeSetting;
      this.tvFreezeSpeed = tvFreezeSpeed;
      this.tvFreezeTemp = tvFreezeTemp;
      this.tvLearnMode = tvLearnMode;
      this.tvNoData = tvNoData;
      this.tvPriming = tvPriming;
      this.tvPrimingDuration = tvPrimingDuration;
      this.tvPrimingSetting = tvPrimingSetting;
      this.tvPrimingSpeed = tvPrimingSpeed;
      this.tvServiceSpeed = tvServiceSpeed;
      this.tvServiceTimeOut = tvServiceTimeOut;
      this.view1 = view1;
      this.view2 = view2;
      this.view3 = view3;
      this.view4 = view4;
      this.view5 = view5;
   }

   @NonNull
   public static ActivitySetupNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static ActivitySetupNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
      // Together with the null-parent overload, this is where the layout id is resolved; a
      // non-null root with attachToRoot false still supplies layout params for the inflated root.
      return DataBindingUtil.inflate(inflater, R.layout.activity_setup_new, root, attachToRoot, component);
   }

   @NonNull
   public static ActivitySetupNewBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static ActivitySetupNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
      // A null parent with attachToRoot false leaves the new root detached and without parent
      // layout params, so the caller must attach binding.getRoot() itself.
      return DataBindingUtil.inflate(inflater, R.layout.activity_setup_new, null, false, component);
   }

   public static ActivitySetupNewBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   public static ActivitySetupNewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
      // Builds a binding for an existing view tree through the library mapper for this layout id,
      // and the cast assumes the tree came from activity_setup_new.
      return (ActivitySetupNewBinding)bind(component, view, R.layout.activity_setup_new);
   }
}
