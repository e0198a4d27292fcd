/*
 * Gives typed access to the forgotpassquestions layout's five views: two question labels, two
 * answer fields and one button. The protected constructor only stores the view references that a
 * concrete subclass passes in after it maps the inflated tree. Each inflate overload ends in
 * DataBindingUtil.inflate with this layout and fills in the default DataBindingComponent when the
 * caller gives none. bind wraps a view that was already inflated from the same layout.
 */
package com.lorbemex.centuryVlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorbemex.centuryVlink.R;

/**
 * Binding for the forgotpassquestions layout.
 */
public abstract class ForgotpassquestionsBinding extends ViewDataBinding {
  /**
   * All five view fields are final and set once in the constructor, and the NonNull marks state
   * that the layout always contains these views.
   */
  @NonNull
  public final Button createnewuserSignin;

  @NonNull
  public final EditText edtanswer1;

  @NonNull
  public final EditText edtanswer2;

  @NonNull
  public final TextView securityquestionsQuestion1;

  @NonNull
  public final TextView securityquestionsQuestion2;

  /**
   * _localFieldCount tells the base class how many observable fields to watch. The view arguments
   * must arrive in this exact order, because the subclass casts its slots to match it.
   */
  protected ForgotpassquestionsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Button createnewuserSignin, EditText edtanswer1, EditText edtanswer2, TextView securityquestionsQuestion1, TextView securityquestionsQuestion2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createnewuserSignin = createnewuserSignin;
    this.edtanswer1 = edtanswer1;
    this.edtanswer2 = edtanswer2;
    this.securityquestionsQuestion1 = securityquestionsQuestion1;
    this.securityquestionsQuestion2 = securityquestionsQuestion2;
  }

  /**
   * The parent may be null. When attachToRoot is false, the parent only supplies layout parameters
   * for the new view, as in standard LayoutInflater use.
   */
  @NonNull
  public static ForgotpassquestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ForgotpassquestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The explicit layout id ties the returned binding to forgotpassquestions.
    return DataBindingUtil.inflate(inflater, R.layout.forgotpassquestions, root, attachToRoot, component);
  }

  /**
   * Takes the default component, then inflates without a parent.
   */
  @NonNull
  public static ForgotpassquestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ForgotpassquestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passing a null parent and false means the new tree is neither attached to a container nor
    // given layout parameters from one.
    return DataBindingUtil.inflate(inflater, R.layout.forgotpassquestions, null, false, component);
  }

  /**
   * Binds a view inflated earlier from this layout, using the default component.
   */
  public static ForgotpassquestionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ForgotpassquestionsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast relies on the binding that the layout id selects being this type.
    return (ForgotpassquestionsBinding)bind(component, view, R.layout.forgotpassquestions);
  }
}
