/*
 * Declares the abstract data-binding base for the user-type selection layout: it exposes the
 * backArrow ImageView and the RecyclerView and holds the bindable UserTypeSelectViewModel that
 * subclasses set through setViewModel. Each static inflate and bind overload loads or wraps
 * R.layout.fragment_user_type_select. The shorter forms pass DataBindingUtil's default component
 * and delegate to the deprecated forms that take an explicit component. The data-binding library
 * chooses the concrete class for the layout, so callers see it only through this type.
 */
package com.bratetix.mycomelit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.mycomelit.R;
import com.bratetix.mycomelit.ui.profile.UserTypeSelectViewModel;

public abstract class FragmentUserTypeSelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected UserTypeSelectViewModel mViewModel;

  /**
   * _localFieldCount tells the superclass how many observable fields the subclass will watch. The
   * two view references are kept as final public fields.
   */
  protected FragmentUserTypeSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backArrow, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrow = backArrow;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable UserTypeSelectViewModel viewModel);

  @Nullable
  public UserTypeSelectViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentUserTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under the given root and returns the binding the library
    // maps to that layout, cast to this type.
    return ViewDataBinding.<FragmentUserTypeSelectBinding>inflateInternal(inflater, R.layout.fragment_user_type_select, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<FragmentUserTypeSelectBinding>inflateInternal(inflater, R.layout.fragment_user_type_select, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_user_type_select instead of inflating a new one,
   * using the default component.
   */
  public static FragmentUserTypeSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserTypeSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the library can build the matching binding for the view. The result
    // is then cast to this type.
    return (FragmentUserTypeSelectBinding)bind(component, view, R.layout.fragment_user_type_select);
  }
}
