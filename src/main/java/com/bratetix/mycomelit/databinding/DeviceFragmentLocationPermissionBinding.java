/*
 * Data-binding base class for device_fragment_location_permission, with no view fields. The
 * overloads without a component pass DataBindingUtil's default component to their deprecated
 * counterparts, which inflate or bind through ViewDataBinding against this layout id. The
 * constructor passes the local field count straight to ViewDataBinding.
 */
package com.bratetix.mycomelit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratetix.mycomelit.R;

public abstract class DeviceFragmentLocationPermissionBinding extends ViewDataBinding {
  protected DeviceFragmentLocationPermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DeviceFragmentLocationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceFragmentLocationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; the binding is returned either
    // way.
    return ViewDataBinding.<DeviceFragmentLocationPermissionBinding>inflateInternal(inflater, R.layout.device_fragment_location_permission, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceFragmentLocationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceFragmentLocationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so a parent's layout params are not applied and the caller attaches the
    // root.
    return ViewDataBinding.<DeviceFragmentLocationPermissionBinding>inflateInternal(inflater, R.layout.device_fragment_location_permission, null, false, component);
  }

  public static DeviceFragmentLocationPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceFragmentLocationPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view by its layout id; the cast assumes the view came from this layout.
    return (DeviceFragmentLocationPermissionBinding)bind(component, view, R.layout.device_fragment_location_permission);
  }
}
