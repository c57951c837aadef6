/*
 * Declares the views of the device selection layout, three LinearLayouts and a ConstraintLayout
 * container, and static factories that either inflate device_fragment_select_device or bind a view
 * already inflated from it. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which hand the layout id to
 * ViewDataBinding's inflateInternal or bind. The concrete subclass fills the fields through the
 * constructor.
 */
package com.bratetix.mycomelit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratetix.mycomelit.R;

public abstract class DeviceFragmentSelectDeviceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout UT9260M;

  @NonNull
  public final LinearLayout UT9270;

  @NonNull
  public final LinearLayout UT9279M;

  @NonNull
  public final ConstraintLayout selectDeviceContainer;

  /**
   * The subclass passes views taken from its mapped array; each is stored once in a final field,
   * so the fields stay fixed for the life of the binding.
   */
  protected DeviceFragmentSelectDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout UT9260M, LinearLayout UT9270, LinearLayout UT9279M,
      ConstraintLayout selectDeviceContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.UT9260M = UT9260M;
    this.UT9270 = UT9270;
    this.UT9279M = UT9279M;
    this.selectDeviceContainer = selectDeviceContainer;
  }

  @NonNull
  public static DeviceFragmentSelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceFragmentSelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeviceFragmentSelectDeviceBinding>inflateInternal(inflater, R.layout.device_fragment_select_device, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceFragmentSelectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceFragmentSelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the layout is inflated detached, so attachToRoot is always false on this
    // path.
    return ViewDataBinding.<DeviceFragmentSelectDeviceBinding>inflateInternal(inflater, R.layout.device_fragment_select_device, null, false, component);
  }

  public static DeviceFragmentSelectDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceFragmentSelectDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is device_fragment_select_device, the id passed alongside
    // it.
    return (DeviceFragmentSelectDeviceBinding)bind(component, view, R.layout.device_fragment_select_device);
  }
}
