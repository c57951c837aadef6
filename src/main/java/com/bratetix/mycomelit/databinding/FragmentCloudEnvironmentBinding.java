/*
 * Declares the binding for the fragment_cloud_environment layout. It exposes four input layouts,
 * each with a title text view, and holds a bindable CloudEnvironmentViewModel that a concrete
 * subclass must push into the views through setViewModel. Every static inflate and bind overload
 * resolves to the same layout id, so they only differ in the parent view and the binding component
 * they pass.
 */
package com.bratetix.mycomelit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratetix.mycomelit.R;
import com.bratetix.mycomelit.ui.environment.CloudEnvironmentViewModel;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentCloudEnvironmentBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once by the constructor; the subclass fetches the views from
   * the inflated layout and hands them in.
   */
  @NonNull
  public final TextInputLayout comelitCloudEnv;

  @NonNull
  public final TextView comelitCloudEnvTitle;

  @NonNull
  public final TextInputLayout myComelitApiEnv;

  @NonNull
  public final TextView myComelitApiTitle;

  @NonNull
  public final TextInputLayout myComelitPortalEnv;

  @NonNull
  public final TextView myComelitPortalTitle;

  @NonNull
  public final TextInputLayout myDevicesPortalEnv;

  @NonNull
  public final TextView myDevicesPortalTitle;

  /**
   * Only setViewModel should write this field, because a plain assignment would skip the rebind
   * that refreshes the views.
   */
  @Bindable
  protected CloudEnvironmentViewModel mViewModel;

  protected FragmentCloudEnvironmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputLayout comelitCloudEnv, TextView comelitCloudEnvTitle,
      TextInputLayout myComelitApiEnv, TextView myComelitApiTitle,
      TextInputLayout myComelitPortalEnv, TextView myComelitPortalTitle,
      TextInputLayout myDevicesPortalEnv, TextView myDevicesPortalTitle) {
    // _localFieldCount is the number of observable sources the subclass will register, and it is
    // passed straight to the base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.comelitCloudEnv = comelitCloudEnv;
    this.comelitCloudEnvTitle = comelitCloudEnvTitle;
    this.myComelitApiEnv = myComelitApiEnv;
    this.myComelitApiTitle = myComelitApiTitle;
    this.myComelitPortalEnv = myComelitPortalEnv;
    this.myComelitPortalTitle = myComelitPortalTitle;
    this.myDevicesPortalEnv = myDevicesPortalEnv;
    this.myDevicesPortalTitle = myDevicesPortalTitle;
  }

  /**
   * The subclass decides which views must refresh when the view model is replaced, so this stays
   * abstract here.
   */
  public abstract void setViewModel(@Nullable CloudEnvironmentViewModel viewModel);

  @Nullable
  public CloudEnvironmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCloudEnvironmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the four-argument overload takes an explicit component
    // instead.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCloudEnvironmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments go to inflateInternal unchanged, so this layout is
    // always the one inflated.
    return ViewDataBinding.<FragmentCloudEnvironmentBinding>inflateInternal(inflater, R.layout.fragment_cloud_environment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCloudEnvironmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCloudEnvironmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy.
    return ViewDataBinding.<FragmentCloudEnvironmentBinding>inflateInternal(inflater, R.layout.fragment_cloud_environment, null, false, component);
  }

  public static FragmentCloudEnvironmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCloudEnvironmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view tree that is already inflated; the cast relies on the view having been inflated
    // from fragment_cloud_environment.
    return (FragmentCloudEnvironmentBinding)bind(component, view, R.layout.fragment_cloud_environment);
  }
}
