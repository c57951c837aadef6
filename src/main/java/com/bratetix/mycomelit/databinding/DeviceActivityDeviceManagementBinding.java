/*
 * Typed data binding entry point for the device management activity layout. Every inflate and bind
 * overload resolves to ViewDataBinding internals for that single layout. The non-deprecated
 * overloads pass the default binding component from DataBindingUtil. The class is abstract, so the
 * concrete binding instance comes from those library calls rather than from this type.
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

public abstract class DeviceActivityDeviceManagementBinding extends ViewDataBinding {
  protected DeviceActivityDeviceManagementBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // The root and _localFieldCount are forwarded unchanged; ViewDataBinding uses the count to
    // size its tracking of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DeviceActivityDeviceManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceActivityDeviceManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the plain view-binding classes, attachment is left to ViewDataBinding's inflation,
    // which applies attachToRoot itself.
    return ViewDataBinding.<DeviceActivityDeviceManagementBinding>inflateInternal(inflater, R.layout.device_activity_device_management, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceActivityDeviceManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceActivityDeviceManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false means the layout is inflated detached, with no parent layout
    // params.
    return ViewDataBinding.<DeviceActivityDeviceManagementBinding>inflateInternal(inflater, R.layout.device_activity_device_management, null, false, component);
  }

  @NonNull
  public static DeviceActivityDeviceManagementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceActivityDeviceManagementBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind returns a general binding for this layout ID, which is cast
    // here to this type.
    return (DeviceActivityDeviceManagementBinding)bind(component, view, R.layout.device_activity_device_management);
  }
}
