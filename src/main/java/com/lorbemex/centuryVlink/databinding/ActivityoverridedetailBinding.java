/*
 * Gives typed access to the activityoverridedetail layout. Its fields are two buttons, one edit
 * text, four LinearLayouts, two value text views and the included toolbar binding. The static
 * inflate and bind overloads pass this layout's id to DataBindingUtil. The overloads without a
 * component use the default DataBindingComponent, and those without a parent inflate a detached
 * view. A subclass fills every field exactly once in the constructor.
 */
package com.lorbemex.centuryVlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorbemex.centuryVlink.R;

/**
 * Binding for the activityoverridedetail layout.
 */
public abstract class ActivityoverridedetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btndelete;

  @NonNull
  public final Button btnsave;

  @NonNull
  public final EditText edtnamevalue;

  /**
   * The four LinearLayout fields are exposed as containers in their own right, separate from the
   * button, edit text and text view fields.
   */
  @NonNull
  public final LinearLayout llauxload;

  @NonNull
  public final LinearLayout llduration;

  @NonNull
  public final LinearLayout llname;

  @NonNull
  public final LinearLayout llspeed;

  /**
   * This is the binding of the included toolbarnew layout rather than a view. Its own views are
   * reached through it.
   */
  @NonNull
  public final ToolbarnewBinding toolbar;

  @NonNull
  public final TextView txtdurationvalue;

  @NonNull
  public final TextView txtspeedvalue;

  /**
   * Arguments follow alphabetical field order, from btndelete to txtspeedvalue, not the order of
   * the views in the layout. A caller must match this order exactly, because the types of
   * neighbouring parameters repeat.
   */
  protected ActivityoverridedetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Button btndelete, Button btnsave, EditText edtnamevalue, LinearLayout llauxload, LinearLayout llduration, LinearLayout llname, LinearLayout llspeed, ToolbarnewBinding toolbar, TextView txtdurationvalue, TextView txtspeedvalue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btndelete = btndelete;
    this.btnsave = btnsave;
    this.edtnamevalue = edtnamevalue;
    this.llauxload = llauxload;
    this.llduration = llduration;
    this.llname = llname;
    this.llspeed = llspeed;
    this.toolbar = toolbar;
    // Registers the toolbar as a child binding, so that this binding's lifecycle and rebinding
    // work can reach it.
    setContainedBinding(this.toolbar);
    this.txtdurationvalue = txtdurationvalue;
    this.txtspeedvalue = txtspeedvalue;
  }

  @NonNull
  public static ActivityoverridedetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityoverridedetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The attached or detached result depends on attachToRoot when root is given.
    return DataBindingUtil.inflate(inflater, R.layout.activityoverridedetail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityoverridedetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityoverridedetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, the view is created detached and the caller must add it to a container.
    return DataBindingUtil.inflate(inflater, R.layout.activityoverridedetail, null, false, component);
  }

  public static ActivityoverridedetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityoverridedetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds a view that was already inflated. The cast assumes the view came from
    // activityoverridedetail.
    return (ActivityoverridedetailBinding)bind(component, view, R.layout.activityoverridedetail);
  }
}
