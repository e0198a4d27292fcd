/*
 * Declares the three child views of the fragmentoverride layout as non-null public fields. It
 * offers static ways to get a binding, either by inflating the layout or by wrapping a root view
 * that is already inflated. Each overload that lacks a DataBindingComponent fills in the default
 * one and delegates, so all paths end in DataBindingUtil.inflate or ViewDataBinding.bind with
 * R.layout.fragmentoverride. The concrete subclass supplies the views it finds in the tree.
 */
package com.lorbemex.centuryVlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.lorbemex.centuryVlink.R;

/**
 * Binding for the fragmentoverride layout.
 */
public abstract class FragmentoverrideBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView txtnotconnected;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The views are
   * assigned once here and never replaced.
   */
  protected FragmentoverrideBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RecyclerView recycleview, SwipeRefreshLayout swiperefresh, TextView txtnotconnected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleview = recycleview;
    this.swiperefresh = swiperefresh;
    this.txtnotconnected = txtnotconnected;
  }

  @NonNull
  public static FragmentoverrideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentoverrideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true, the inflated layout is added to root as a child.
    return DataBindingUtil.inflate(inflater, R.layout.fragmentoverride, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentoverrideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentoverrideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // view.
    return DataBindingUtil.inflate(inflater, R.layout.fragmentoverride, null, false, component);
  }

  public static FragmentoverrideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a fragmentoverride layout for the cast to this type to hold.
   */
  public static FragmentoverrideBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (FragmentoverrideBinding)bind(component, view, R.layout.fragmentoverride);
  }
}
