/*
 * Holds typed references to the views of the activitychangepassword layout: three
 * TextInputEditText fields for the old password, the new password and its confirmation, a
 * TextInputLayout, a save Button and the included toolbar binding. The static factories pass
 * R.layout.activitychangepassword to DataBindingUtil or ViewDataBinding.bind. The library creates
 * the concrete subclass, which fills these fields through the protected constructor.
 */
package com.lorbemex.centuryVlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorbemex.centuryVlink.R;

/**
 * Binding for the activitychangepassword layout.
 */
public abstract class ActivitychangepasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnsave;

  @NonNull
  public final TextInputEditText edtnewpass;

  @NonNull
  public final TextInputEditText edtnewpassconfirm;

  @NonNull
  public final TextInputEditText edtoldpass;

  @NonNull
  public final TextInputLayout textInputLayoutanswer1;

  @NonNull
  public final ToolbarnewBinding toolbar;

  /**
   * The parameter order must match the subclass call, which supplies views by mapped slot. The
   * three edit fields share a type, so a swapped argument would compile and mix up old and new
   * password fields.
   */
  protected ActivitychangepasswordBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Button btnsave, TextInputEditText edtnewpass, TextInputEditText edtnewpassconfirm, TextInputEditText edtoldpass, TextInputLayout textInputLayoutanswer1, ToolbarnewBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnsave = btnsave;
    this.edtnewpass = edtnewpass;
    this.edtnewpassconfirm = edtnewpassconfirm;
    this.edtoldpass = edtoldpass;
    this.textInputLayoutanswer1 = textInputLayoutanswer1;
    this.toolbar = toolbar;
    // Runs last, after the toolbar field is set, to register it as a child binding that follows
    // this one's rebinds and lifecycle owner.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivitychangepasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless one was set through DataBindingUtil, on
    // to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitychangepasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.activitychangepassword, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitychangepasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitychangepasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The result is detached because the parent is null and attachToRoot is false, so the caller
    // must add it itself.
    return DataBindingUtil.inflate(inflater, R.layout.activitychangepassword, null, false, component);
  }

  public static ActivitychangepasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitychangepasswordBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of an activitychangepassword layout for the cast to hold.
    return (ActivitychangepasswordBinding)bind(component, view, R.layout.activitychangepassword);
  }
}
