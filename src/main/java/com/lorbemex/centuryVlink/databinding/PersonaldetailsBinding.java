/*
 * Holds the button and seven text fields of the personaldetails form layout as non-null public
 * fields. It supplies static factories that inflate that layout or bind an existing root view.
 * Overloads without a DataBindingComponent substitute the default component, so each call ends in
 * DataBindingUtil.inflate or ViewDataBinding.bind with R.layout.personaldetails. A concrete
 * subclass finds the views and passes them to the constructor.
 */
package com.lorbemex.centuryVlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorbemex.centuryVlink.R;

/**
 * Binding for the personaldetails layout.
 */
public abstract class PersonaldetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button createnewuserSignin;

  @NonNull
  public final EditText edtaddress;

  @NonNull
  public final EditText edtcity;

  @NonNull
  public final EditText edtcontactnumber;

  @NonNull
  public final EditText edtfirstname;

  @NonNull
  public final EditText edtlastname;

  @NonNull
  public final EditText edtstate;

  @NonNull
  public final EditText edtzipcode;

  /**
   * Parameters come in the same order as the fields above, with the button first and then the
   * seven EditText views, not in on-screen order. A subclass must pass its views in exactly this
   * order or the wrong field receives each view.
   */
  protected PersonaldetailsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Button createnewuserSignin, EditText edtaddress, EditText edtcity, EditText edtcontactnumber, EditText edtfirstname, EditText edtlastname, EditText edtstate, EditText edtzipcode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createnewuserSignin = createnewuserSignin;
    this.edtaddress = edtaddress;
    this.edtcity = edtcity;
    this.edtcontactnumber = edtcontactnumber;
    this.edtfirstname = edtfirstname;
    this.edtlastname = edtlastname;
    this.edtstate = edtstate;
    this.edtzipcode = edtzipcode;
  }

  @NonNull
  public static PersonaldetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PersonaldetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true, the inflated form is added to root as a child.
    return DataBindingUtil.inflate(inflater, R.layout.personaldetails, root, attachToRoot, component);
  }

  @NonNull
  public static PersonaldetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PersonaldetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates detached with no parent, so the caller adds the returned root view.
    return DataBindingUtil.inflate(inflater, R.layout.personaldetails, null, false, component);
  }

  public static PersonaldetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PersonaldetailsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of a personaldetails layout for the cast to this type to hold.
    return (PersonaldetailsBinding)bind(component, view, R.layout.personaldetails);
  }
}
