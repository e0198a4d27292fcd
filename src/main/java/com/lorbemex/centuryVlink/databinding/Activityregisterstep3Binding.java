/*
 * Exposes the views of the activityregisterstep3 layout as public final fields: a sign-in button,
 * two answer text fields, two question spinners and the included toolbarnew binding. Callers get
 * an instance through the static inflate overloads, which build the view tree from
 * R.layout.activityregisterstep3, or through bind, which wraps a tree that already exists. A
 * subclass fills the fields through the protected constructor.
 */
package com.lorbemex.centuryVlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorbemex.centuryVlink.R;

/**
 * Binding for the activityregisterstep3 layout.
 */
public abstract class Activityregisterstep3Binding extends ViewDataBinding {
  @NonNull
  public final Button createnewuserSignin;

  @NonNull
  public final EditText edtanswer1;

  @NonNull
  public final EditText edtanswer2;

  @NonNull
  public final AppCompatSpinner securityquestionsQuestion1;

  @NonNull
  public final AppCompatSpinner securityquestionsQuestion2;

  @NonNull
  public final ToolbarnewBinding toolbar;

  /**
   * Values arrive in field order, not layout order; _localFieldCount is how many observed fields
   * the subclass tracks.
   */
  protected Activityregisterstep3Binding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Button createnewuserSignin, EditText edtanswer1, EditText edtanswer2, AppCompatSpinner securityquestionsQuestion1, AppCompatSpinner securityquestionsQuestion2, ToolbarnewBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createnewuserSignin = createnewuserSignin;
    this.edtanswer1 = edtanswer1;
    this.edtanswer2 = edtanswer2;
    this.securityquestionsQuestion1 = securityquestionsQuestion1;
    this.securityquestionsQuestion2 = securityquestionsQuestion2;
    this.toolbar = toolbar;
    // Registers the toolbar binding as a child, so rebind requests it makes are passed up to this
    // binding.
    setContainedBinding(this.toolbar);
  }

  /**
   * Uses the default DataBindingComponent; attachToRoot decides whether the inflated tree is added
   * to root.
   */
  @NonNull
  public static Activityregisterstep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Activityregisterstep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.activityregisterstep3, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  public static Activityregisterstep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Activityregisterstep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.activityregisterstep3, null, false, component);
  }

  public static Activityregisterstep3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static Activityregisterstep3Binding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The library bind result is cast to this type, keyed by the activityregisterstep3 layout id.
    return (Activityregisterstep3Binding)bind(component, view, R.layout.activityregisterstep3);
  }
}
