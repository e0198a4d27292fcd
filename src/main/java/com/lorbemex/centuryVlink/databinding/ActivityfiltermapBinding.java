/*
 * Gives typed access to the views of the activityfiltermap layout, for a screen that collects
 * filter type, pool size, pool type and time zone values. The fields hold 20 plain views plus the
 * binding of an included toolbar. The static inflate and bind helpers pass the layout id to
 * DataBindingUtil, which builds the concrete subclass. That subclass finds each view and hands it
 * to the protected constructor, which stores it once in a final field.
 */
package com.lorbemex.centuryVlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorbemex.centuryVlink.R;

public abstract class ActivityfiltermapBinding extends ViewDataBinding {
  /**
   * Every view field is final and is set exactly once by the constructor, so a listener attached
   * to it stays valid for the life of this binding.
   */
  @NonNull
  public final AppCompatButton btnremoveadapter;

  @NonNull
  public final AppCompatButton btnresetdapter;

  @NonNull
  public final AppCompatCheckBox cbDayLight;

  @NonNull
  public final MaterialCardView cvlocation;

  @NonNull
  public final TextInputEditText edtFilterType;

  @NonNull
  public final TextInputEditText edtPoolSize;

  @NonNull
  public final TextInputEditText edtPoolType;

  @NonNull
  public final TextInputEditText edtTimeZone;

  /**
   * The field is typed EditText, so code must treat it as a text input and not as an ImageView.
   */
  @NonNull
  public final EditText imgmotor;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivMotor;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final AppCompatSpinner spnTimeZone;

  @NonNull
  public final TextInputLayout textFilterType;

  @NonNull
  public final TextInputLayout textPoolSize;

  @NonNull
  public final TextInputLayout textPoolType;

  @NonNull
  public final TextInputLayout textTimeZone;

  /**
   * This is the included layout's own binding, not a View; reach the toolbar's views through its
   * fields.
   */
  @NonNull
  public final ToolbarnewBinding toolbar;

  @NonNull
  public final TextView txtlabldetail;

  /**
   * _localFieldCount is the number of observable slots the base class tracks; the concrete
   * subclass passes 1, which is the toolbar's slot.
   */
  protected ActivityfiltermapBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnremoveadapter, AppCompatButton btnresetdapter,
      AppCompatCheckBox cbDayLight, MaterialCardView cvlocation, TextInputEditText edtFilterType,
      TextInputEditText edtPoolSize, TextInputEditText edtPoolType, TextInputEditText edtTimeZone,
      EditText imgmotor, ImageView ivCancel, ImageView ivEdit, ImageView ivMotor, ImageView ivSave,
      LinearLayout llSave, AppCompatSpinner spnTimeZone, TextInputLayout textFilterType,
      TextInputLayout textPoolSize, TextInputLayout textPoolType, TextInputLayout textTimeZone,
      ToolbarnewBinding toolbar, TextView txtlabldetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnremoveadapter = btnremoveadapter;
    this.btnresetdapter = btnresetdapter;
    this.cbDayLight = cbDayLight;
    this.cvlocation = cvlocation;
    this.edtFilterType = edtFilterType;
    this.edtPoolSize = edtPoolSize;
    this.edtPoolType = edtPoolType;
    this.edtTimeZone = edtTimeZone;
    this.imgmotor = imgmotor;
    this.ivCancel = ivCancel;
    this.ivEdit = ivEdit;
    this.ivMotor = ivMotor;
    this.ivSave = ivSave;
    this.llSave = llSave;
    this.spnTimeZone = spnTimeZone;
    this.textFilterType = textFilterType;
    this.textPoolSize = textPoolSize;
    this.textPoolType = textPoolType;
    this.textTimeZone = textTimeZone;
    this.toolbar = toolbar;
    // Registering the toolbar as a contained binding links it to this binding, so its rebind
    // requests pass up to this one and run in the same pass.
    setContainedBinding(this.toolbar);
    this.txtlabldetail = txtlabldetail;
  }

  /**
   * Uses the default DataBindingComponent; the four-argument overload below does the actual
   * inflation.
   */
  @NonNull
  public static ActivityfiltermapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityfiltermapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The result is of this class only because R.layout.activityfiltermap maps to it. With a null root,
    // attachToRoot has nothing to attach to.
    return DataBindingUtil.inflate(inflater, R.layout.activityfiltermap, root, attachToRoot, component);
  }

  /**
   * The layout is inflated with no parent, so the caller must add the returned root view to a
   * container itself.
   */
  @NonNull
  public static ActivityfiltermapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityfiltermapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null root with attachToRoot false means the root's layout params are not resolved against
    // any parent.
    return DataBindingUtil.inflate(inflater, R.layout.activityfiltermap, null, false, component);
  }

  /**
   * The view must be the root of an already inflated activityfiltermap layout, because lookup goes
   * by that layout id.
   */
  public static ActivityfiltermapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityfiltermapBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The base bind returns a general ViewDataBinding, which this narrows by cast to the caller's
    // type.
    return (ActivityfiltermapBinding)bind(component, view, R.layout.activityfiltermap);
  }
}
