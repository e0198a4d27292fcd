/*
 * Typed access to the tmp_device_setup_step1 layout, with its views exposed as final public
 * fields: six TextInputEditTexts, three AppCompatSpinners, two AppCompatCheckBoxes, an
 * AppCompatButton, a TextView, and the included toolbarnew layout as a ToolbarnewBinding. The
 * protected constructor receives each view already looked up by the subclass. It also registers
 * the toolbar binding as contained in this one, so the two rebind together. Every inflate and bind
 * overload resolves through DataBindingUtil or ViewDataBinding.bind with
 * R.layout.tmp_device_setup_step1, using the default component when none is given.
 */
package com.lorbemex.centuryVlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.lorbemex.centuryVlink.R;

/**
 * Binding for the tmp_device_setup_step1 layout.
 */
public abstract class TmpDeviceSetupStep1Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final AppCompatCheckBox cbDayLight;

  @NonNull
  public final AppCompatCheckBox cbNotification;

  @NonNull
  public final TextInputEditText deviceinitialsetup3Name;

  /**
   * edtFilterType, edtPoolType and edtTimeZone each sit beside a spinner with a similar name
   * (spnFilterType, spnPooltype, spnTimeZone). They are separate views, and nothing here links
   * their values.
   */
  @NonNull
  public final TextInputEditText edtFilterType;

  @NonNull
  public final TextInputEditText edtKwh;

  @NonNull
  public final TextInputEditText edtPoolSize;

  @NonNull
  public final TextInputEditText edtPoolType;

  @NonNull
  public final TextInputEditText edtTimeZone;

  @NonNull
  public final AppCompatSpinner spnFilterType;

  @NonNull
  public final AppCompatSpinner spnPooltype;

  @NonNull
  public final AppCompatSpinner spnTimeZone;

  /**
   * This is the included layout's binding; the Toolbar widget itself is toolbar.toolbar.
   */
  @NonNull
  public final ToolbarnewBinding toolbar;

  @NonNull
  public final TextView txtlabldetail;

  /**
   * Parameters are in alphabetical order of field name, not layout order. Six of them share the
   * TextInputEditText type and three share the AppCompatSpinner type, so a subclass that passes
   * two of those in swapped order still compiles but binds the fields to the wrong views.
   */
  protected TmpDeviceSetupStep1Binding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnSave, AppCompatCheckBox cbDayLight, AppCompatCheckBox cbNotification, TextInputEditText deviceinitialsetup3Name, TextInputEditText edtFilterType, TextInputEditText edtKwh, TextInputEditText edtPoolSize, TextInputEditText edtPoolType, TextInputEditText edtTimeZone, AppCompatSpinner spnFilterType, AppCompatSpinner spnPooltype, AppCompatSpinner spnTimeZone, ToolbarnewBinding toolbar, TextView txtlabldetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.cbDayLight = cbDayLight;
    this.cbNotification = cbNotification;
    this.deviceinitialsetup3Name = deviceinitialsetup3Name;
    this.edtFilterType = edtFilterType;
    this.edtKwh = edtKwh;
    this.edtPoolSize = edtPoolSize;
    this.edtPoolType = edtPoolType;
    this.edtTimeZone = edtTimeZone;
    this.spnFilterType = spnFilterType;
    this.spnPooltype = spnPooltype;
    this.spnTimeZone = spnTimeZone;
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
    this.txtlabldetail = txtlabldetail;
  }

  @NonNull
  public static TmpDeviceSetupStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TmpDeviceSetupStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.tmp_device_setup_step1, root, attachToRoot, component);
  }

  @NonNull
  public static TmpDeviceSetupStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TmpDeviceSetupStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.tmp_device_setup_step1, null, false, component);
  }

  public static TmpDeviceSetupStep1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static TmpDeviceSetupStep1Binding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The layout id passed here decides which binding class the library creates, so view must be
    // the root of a tmp_device_setup_step1 layout for the cast to hold.
    return (TmpDeviceSetupStep1Binding)bind(component, view, R.layout.tmp_device_setup_step1);
  }
}
