/*
 * Declares the binding for the fragment_country_select layout. It exposes the back arrow, the list
 * and the search field, and holds a bindable CountrySelectViewModel that a concrete subclass
 * applies through setViewModel. Every static inflate and bind overload uses the same layout id and
 * differs only in the parent and the binding component.
 */
package com.bratetix.mycomelit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.mycomelit.R;
import com.bratetix.mycomelit.ui.profile.CountrySelectViewModel;

public abstract class FragmentCountrySelectBinding extends ViewDataBinding {
  /**
   * The views are final and set only by the constructor, using the views the subclass fetched from
   * the inflated layout.
   */
  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchEditText;

  /**
   * Writes must go through setViewModel, because a plain assignment would not trigger a rebind.
   */
  @Bindable
  protected CountrySelectViewModel mViewModel;

  protected FragmentCountrySelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backArrow, RecyclerView recyclerView, EditText searchEditText) {
    // _localFieldCount tells the base class how many observable sources the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrow = backArrow;
    this.recyclerView = recyclerView;
    this.searchEditText = searchEditText;
  }

  /**
   * The subclass decides how a new view model reaches the views.
   */
  public abstract void setViewModel(@Nullable CountrySelectViewModel viewModel);

  @Nullable
  public CountrySelectViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCountrySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCountrySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Parent and attach flag are handed to inflateInternal, which always inflates
    // fragment_country_select.
    return ViewDataBinding.<FragmentCountrySelectBinding>inflateInternal(inflater, R.layout.fragment_country_select, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCountrySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCountrySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<FragmentCountrySelectBinding>inflateInternal(inflater, R.layout.fragment_country_select, null, false, component);
  }

  public static FragmentCountrySelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCountrySelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated tree; the cast relies on the tree coming from
    // fragment_country_select.
    return (FragmentCountrySelectBinding)bind(component, view, R.layout.fragment_country_select);
  }
}
