/*
 * Gives typed access to the 24 views of the activityinstallation layout, arranged as four numbered
 * guide rows and a skip label. Each row has a RelativeLayout, an arrow, a divider, a title and a
 * value. Only rows 2 and 3 also wrap the value in a LinearLayout. The toolbar is a plain Toolbar
 * view held directly, not an included binding. Static inflate and bind helpers pass the layout id
 * to DataBindingUtil, which builds the concrete subclass.
 */
package com.lorbemex.centuryVlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorbemex.centuryVlink.R;

public abstract class ActivityinstallationBinding extends ViewDataBinding {
  /**
   * The suffix 1 to 4 on each field name marks which guide row the view belongs to.
   */
  @NonNull
  public final ImageView arrowGuide1;

  @NonNull
  public final ImageView arrowGuide2;

  @NonNull
  public final ImageView arrowGuide3;

  @NonNull
  public final ImageView arrowGuide4;

  /**
   * Dividers are typed only as View, so no subclass methods are available on them without a cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  /**
   * Only rows 2 and 3 have this wrapper, so code looping over the rows cannot assume a
   * LinearLayout for each.
   */
  @NonNull
  public final LinearLayout llGuideValue2;

  @NonNull
  public final LinearLayout llGuideValue3;

  @NonNull
  public final RelativeLayout rlGuide1;

  @NonNull
  public final RelativeLayout rlGuide2;

  @NonNull
  public final RelativeLayout rlGuide3;

  @NonNull
  public final RelativeLayout rlGuide4;

  /**
   * This is a view, not a nested binding, so it has no invalidation or lifecycle forwarding of its
   * own.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvGuideTitle1;

  @NonNull
  public final TextView tvGuideTitle2;

  @NonNull
  public final TextView tvGuideTitle3;

  @NonNull
  public final TextView tvGuideTitle4;

  @NonNull
  public final TextView tvGuideValue1;

  @NonNull
  public final TextView tvGuideValue2;

  @NonNull
  public final TextView tvGuideValue3;

  @NonNull
  public final TextView tvGuideValue4;

  @NonNull
  public final TextView tvSkip;

  /**
   * Every argument is stored unchanged, and no contained binding is registered, because the
   * toolbar here is a plain view.
   */
  protected ActivityinstallationBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView arrowGuide1, ImageView arrowGuide2, ImageView arrowGuide3,
      ImageView arrowGuide4, View divider1, View divider2, View divider3, View divider4,
      LinearLayout llGuideValue2, LinearLayout llGuideValue3, RelativeLayout rlGuide1,
      RelativeLayout rlGuide2, RelativeLayout rlGuide3, RelativeLayout rlGuide4, Toolbar toolbar,
      TextView tvGuideTitle1, TextView tvGuideTitle2, TextView tvGuideTitle3,
      TextView tvGuideTitle4, TextView tvGuideValue1, TextView tvGuideValue2,
      TextView tvGuideValue3, TextView tvGuideValue4, TextView tvSkip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowGuide1 = arrowGuide1;
    this.arrowGuide2 = arrowGuide2;
    this.arrowGuide3 = arrowGuide3;
    this.arrowGuide4 = arrowGuide4;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.llGuideValue2 = llGuideValue2;
    this.llGuideValue3 = llGuideValue3;
    this.rlGuide1 = rlGuide1;
    this.rlGuide2 = rlGuide2;
    this.rlGuide3 = rlGuide3;
    this.rlGuide4 = rlGuide4;
    this.toolbar = toolbar;
    this.tvGuideTitle1 = tvGuideTitle1;
    this.tvGuideTitle2 = tvGuideTitle2;
    this.tvGuideTitle3 = tvGuideTitle3;
    this.tvGuideTitle4 = tvGuideTitle4;
    this.tvGuideValue1 = tvGuideValue1;
    this.tvGuideValue2 = tvGuideValue2;
    this.tvGuideValue3 = tvGuideValue3;
    this.tvGuideValue4 = tvGuideValue4;
    this.tvSkip = tvSkip;
  }

  /**
   * This fills in the default DataBindingComponent and delegates to the four-argument overload.
   */
  @NonNull
  public static ActivityinstallationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated root is added to root before this returns.
   */
  @NonNull
  public static ActivityinstallationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The result is of this class only because R.layout.activityinstallation maps to it.
    return DataBindingUtil.inflate(inflater, R.layout.activityinstallation, root, attachToRoot, component);
  }

  /**
   * The result has no parent, so the caller must add the root view to a container.
   */
  @NonNull
  public static ActivityinstallationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityinstallationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null root with attachToRoot false leaves the root's layout params unresolved until it is
    // attached.
    return DataBindingUtil.inflate(inflater, R.layout.activityinstallation, null, false, component);
  }

  /**
   * The view must be the root of an inflated activityinstallation layout.
   */
  public static ActivityinstallationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityinstallationBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // This narrows the general ViewDataBinding result to this type.
    return (ActivityinstallationBinding)bind(component, view, R.layout.activityinstallation);
  }
}
