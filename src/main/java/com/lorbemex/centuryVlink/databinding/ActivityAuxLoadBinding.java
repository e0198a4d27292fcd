/*
 * Exposes typed references to a form screen: a name field, a mode radio group with speed and
 * schedule options, speed and maximum-runtime labels with their value views, a note, two plain
 * views, a save button, and the included toolbar's binding. The inflate overloads create the
 * layout and this binding in one step, and bind wraps an existing hierarchy. The subclass fills
 * every final field from the array produced by mapping the views.
 */
package com.lorbemex.centuryVlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorbemex.centuryVlink.R;

/**
 * Binding for the activity_aux_load layout.
 */
public abstract class ActivityAuxLoadBinding extends ViewDataBinding {
  /**
   * AppCompatButton rather than Button, as the layout declares it.
   */
  @NonNull
  public final AppCompatButton btnSave;

  /**
   * The name entry; its text is read and written directly through this reference.
   */
  @NonNull
  public final EditText edtName;

  @NonNull
  public final RadioButton rbSchedule;

  @NonNull
  public final RadioButton rbSpeed;

  /**
   * Radio group holding the mode choice; rbSpeed and rbSchedule are separate fields so each can be
   * checked or queried directly.
   */
  @NonNull
  public final RadioGroup rgMode;

  /**
   * The included toolbar's binding, through which its views are reached.
   */
  @NonNull
  public final ToolbarnewBinding toolbar;

  /**
   * Labels and their value views are separate fields, so a value can change without touching its
   * label.
   */
  @NonNull
  public final TextView tvMaxRuntime;

  @NonNull
  public final TextView tvMaxRuntimeValue;

  @NonNull
  public final TextView tvNote1;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSpeedValue;

  /**
   * Typed only as View, so only View methods are available without a cast.
   */
  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * The parameter list is alphabetical, which is why the subclass must pass slots out of numeric
   * order.
   */
  protected ActivityAuxLoadBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnSave, EditText edtName, RadioButton rbSchedule, RadioButton rbSpeed, RadioGroup rgMode, ToolbarnewBinding toolbar, TextView tvMaxRuntime, TextView tvMaxRuntimeValue, TextView tvNote1, TextView tvSpeed, TextView tvSpeedValue, View view3, View view4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.edtName = edtName;
    this.rbSchedule = rbSchedule;
    this.rbSpeed = rbSpeed;
    this.rgMode = rgMode;
    this.toolbar = toolbar;
    // Makes this binding the toolbar's container so toolbar rebinds are routed here.
    setContainedBinding(this.toolbar);
    this.tvMaxRuntime = tvMaxRuntime;
    this.tvMaxRuntimeValue = tvMaxRuntimeValue;
    this.tvNote1 = tvNote1;
    this.tvSpeed = tvSpeed;
    this.tvSpeedValue = tvSpeedValue;
    this.view3 = view3;
    this.view4 = view4;
  }

  /**
   * Uses DataBindingUtil's default component, which may be null.
   */
  @NonNull
  public static ActivityAuxLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root still supplies layout params but does not receive the view.
   */
  @NonNull
  public static ActivityAuxLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_aux_load, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAuxLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent leaves the new root detached, with no container layout params.
   */
  @NonNull
  public static ActivityAuxLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_aux_load, null, false, component);
  }

  public static ActivityAuxLoadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast depends on the layout id activity_aux_load mapping to this binding type.
   */
  public static ActivityAuxLoadBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityAuxLoadBinding)bind(component, view, R.layout.activity_aux_load);
  }
}
