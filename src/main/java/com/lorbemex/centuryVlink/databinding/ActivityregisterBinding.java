/*
 * Gives typed access to the activityregister layout. Its fields are two checkboxes, three edit
 * texts, a button, five text views and the included toolbar binding. The static inflate overloads
 * pass this layout's id to DataBindingUtil, with or without a parent and component. The bind
 * overloads wrap a view that was already inflated. A subclass sets every field once in the
 * constructor, and the toolbar is also registered as a child binding.
 */
package com.lorbemex.centuryVlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorbemex.centuryVlink.R;

/**
 * Binding for the activityregister layout.
 */
public abstract class ActivityregisterBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox createnewuserCheckbox;

  @NonNull
  public final CheckBox createnewuserCheckboxAgree;

  @NonNull
  public final EditText createnewuserEmail;

  @NonNull
  public final EditText createnewuserPwd;

  @NonNull
  public final EditText createnewuserReenterpwd;

  @NonNull
  public final Button createnewuserSignin;

  /**
   * The toolbar is reached as a binding of the included toolbarnew layout. It is not a view.
   */
  @NonNull
  public final ToolbarnewBinding toolbar;

  @NonNull
  public final TextView tvCapital;

  @NonNull
  public final TextView tvMinletter;

  @NonNull
  public final TextView tvPasswordMatch;

  @NonNull
  public final TextView tvSpecialChar;

  @NonNull
  public final TextView tvTerms;

  /**
   * The twelve view arguments follow alphabetical field order, from createnewuserCheckbox to
   * tvTerms. Several neighbours share a type, so swapping two of them would still compile but
   * would bind the wrong views.
   */
  protected ActivityregisterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, CheckBox createnewuserCheckbox, CheckBox createnewuserCheckboxAgree, EditText createnewuserEmail, EditText createnewuserPwd, EditText createnewuserReenterpwd, Button createnewuserSignin, ToolbarnewBinding toolbar, TextView tvCapital, TextView tvMinletter, TextView tvPasswordMatch, TextView tvSpecialChar, TextView tvTerms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createnewuserCheckbox = createnewuserCheckbox;
    this.createnewuserCheckboxAgree = createnewuserCheckboxAgree;
    this.createnewuserEmail = createnewuserEmail;
    this.createnewuserPwd = createnewuserPwd;
    this.createnewuserReenterpwd = createnewuserReenterpwd;
    this.createnewuserSignin = createnewuserSignin;
    this.toolbar = toolbar;
    // Registers the include so that this binding's lifecycle and rebinding work can reach it.
    setContainedBinding(this.toolbar);
    this.tvCapital = tvCapital;
    this.tvMinletter = tvMinletter;
    this.tvPasswordMatch = tvPasswordMatch;
    this.tvSpecialChar = tvSpecialChar;
    this.tvTerms = tvTerms;
  }

  @NonNull
  public static ActivityregisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityregisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Whether the result is added to root is decided by attachToRoot.
    return DataBindingUtil.inflate(inflater, R.layout.activityregister, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityregisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityregisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates a detached view, because no parent is supplied.
    return DataBindingUtil.inflate(inflater, R.layout.activityregister, null, false, component);
  }

  public static ActivityregisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityregisterBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast holds only for a view that was inflated from activityregister.
    return (ActivityregisterBinding)bind(component, view, R.layout.activityregister);
  }
}
