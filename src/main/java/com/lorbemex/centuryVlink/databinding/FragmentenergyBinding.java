/*
 * Gives typed access to the fragmentenergy layout's five views: a RecyclerView, a SeekBar, a
 * SwipeRefreshLayout and two TextViews. A concrete subclass maps the inflated tree and passes
 * these views to the protected constructor, which stores each one once in a final field. Every
 * inflate overload ends in DataBindingUtil.inflate with R.layout.fragmentenergy and uses the
 * default DataBindingComponent when none is given. bind attaches a binding to a view that already
 * came from that layout.
 */
package com.lorbemex.centuryVlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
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
 * Binding for the fragmentenergy layout.
 */
public abstract class FragmentenergyBinding extends ViewDataBinding {
  /**
   * The list, seek bar, refresh container and two text views are all NonNull and final once the
   * constructor has run.
   */
  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView txtratevalue;

  /**
   * The views must arrive in this parameter order, because the subclass casts its slots to fit it.
   */
  protected FragmentenergyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RecyclerView recycleview, SeekBar seekBar, SwipeRefreshLayout swiperefresh, TextView tvNoData, TextView txtratevalue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleview = recycleview;
    this.seekBar = seekBar;
    this.swiperefresh = swiperefresh;
    this.tvNoData = tvNoData;
    this.txtratevalue = txtratevalue;
  }

  @NonNull
  public static FragmentenergyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentenergyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // If attachToRoot is true, the tree is added to root; otherwise root only informs the layout
    // parameters.
    return DataBindingUtil.inflate(inflater, R.layout.fragmentenergy, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentenergyBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component, no parent, not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentenergyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and false give a detached tree with no container layout parameters.
    return DataBindingUtil.inflate(inflater, R.layout.fragmentenergy, null, false, component);
  }

  public static FragmentenergyBinding bind(@NonNull View view) {
    // Binds an existing view of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentenergyBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast is valid only if the layout id maps to this binding type.
    return (FragmentenergyBinding)bind(component, view, R.layout.fragmentenergy);
  }
}
