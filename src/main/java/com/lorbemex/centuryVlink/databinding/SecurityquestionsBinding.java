/*
 * Typed access to the securityquestions layout, whose views are held as final public fields: two
 * Spinners (securityquestionsQuestion1 and 2), two EditTexts (securityquestionsAnswer1 and 2) and
 * a Button (securityquestionsSave). The protected constructor fills the fields once from views the
 * subclass has already looked up, so callers read them directly instead of calling findViewById.
 * Every inflate overload ends in DataBindingUtil.inflate with R.layout.securityquestions, and
 * every bind overload ends in ViewDataBinding.bind with that id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.lorbemex.centuryVlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorbemex.centuryVlink.R;

/**
 * Binding for the securityquestions layout.
 */
public abstract class SecurityquestionsBinding extends ViewDataBinding {
  @NonNull
  public final EditText securityquestionsAnswer1;

  @NonNull
  public final EditText securityquestionsAnswer2;

  @NonNull
  public final Spinner securityquestionsQuestion1;

  @NonNull
  public final Spinner securityquestionsQuestion2;

  @NonNull
  public final Button securityquestionsSave;

  /**
   * Parameters follow alphabetical field order, not layout order, so a subclass must pass answer1,
   * answer2, question1, question2 and save in that order. Swapping the two EditTexts or the two
   * Spinners would still compile but attach the fields to the wrong views.
   */
  protected SecurityquestionsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, EditText securityquestionsAnswer1, EditText securityquestionsAnswer2, Spinner securityquestionsQuestion1, Spinner securityquestionsQuestion2, Button securityquestionsSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.securityquestionsAnswer1 = securityquestionsAnswer1;
    this.securityquestionsAnswer2 = securityquestionsAnswer2;
    this.securityquestionsQuestion1 = securityquestionsQuestion1;
    this.securityquestionsQuestion2 = securityquestionsQuestion2;
    this.securityquestionsSave = securityquestionsSave;
  }

  @NonNull
  public static SecurityquestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SecurityquestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.securityquestions, root, attachToRoot, component);
  }

  @NonNull
  public static SecurityquestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SecurityquestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.securityquestions, null, false, component);
  }

  public static SecurityquestionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SecurityquestionsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast holds only if view is the root of a securityquestions layout, since the layout id
    // decides which binding class is created.
    return (SecurityquestionsBinding)bind(component, view, R.layout.securityquestions);
  }
}
