/*
 * Data-binding base class for addressbook_fragment_type, exposing the simplebus and vip
 * LinearLayouts. The overloads without a component fill in DataBindingUtil's default component and
 * delegate to the deprecated ones. Those inflate or bind against this layout id through
 * ViewDataBinding. A subclass constructor supplies the two views in the order simplebus, vip.
 */
package com.bratetix.mycomelit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratetix.mycomelit.R;

public abstract class AddressbookFragmentTypeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout simplebus;

  @NonNull
  public final LinearLayout vip;

  protected AddressbookFragmentTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout simplebus, LinearLayout vip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.simplebus = simplebus;
    this.vip = vip;
  }

  @NonNull
  public static AddressbookFragmentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddressbookFragmentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; with attachToRoot true the new view is added to
    // root.
    return ViewDataBinding.<AddressbookFragmentTypeBinding>inflateInternal(inflater, R.layout.addressbook_fragment_type, root, attachToRoot, component);
  }

  @NonNull
  public static AddressbookFragmentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddressbookFragmentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root.
    return ViewDataBinding.<AddressbookFragmentTypeBinding>inflateInternal(inflater, R.layout.addressbook_fragment_type, null, false, component);
  }

  public static AddressbookFragmentTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddressbookFragmentTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view by this layout id; the cast assumes the view came from this layout.
    return (AddressbookFragmentTypeBinding)bind(component, view, R.layout.addressbook_fragment_type);
  }
}
