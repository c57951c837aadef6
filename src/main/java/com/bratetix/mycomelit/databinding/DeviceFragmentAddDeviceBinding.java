/*
 * Holds typed references to the views of the device_fragment_add_device layout plus the
 * AddDeviceViewModel bound to it, and offers static factories that inflate that layout or bind an
 * existing view. Subclasses supply setViewModel and the view updates; this class only stores what
 * they pass to its constructor.
 */
package com.bratetix.mycomelit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratetix.mycomelit.R;
import com.bratetix.mycomelit.ui.device.add.AddDeviceViewModel;

public abstract class DeviceFragmentAddDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout addDeviceLayout;

  @NonNull
  public final TextView keypadName;

  @NonNull
  public final EditText keypadNameValue;

  @NonNull
  public final TextView keypadSite;

  @NonNull
  public final TextView keypadSiteValue;

  @NonNull
  public final RelativeLayout syncOverlay;

  /**
   * Stays null until a subclass's setViewModel stores a value; getViewModel returns whatever was
   * last stored.
   */
  @Bindable
  protected AddDeviceViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; it goes straight to the
   * base class before any view field is assigned.
   */
  protected DeviceFragmentAddDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout addDeviceLayout, TextView keypadName, EditText keypadNameValue,
      TextView keypadSite, TextView keypadSiteValue, RelativeLayout syncOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addDeviceLayout = addDeviceLayout;
    this.keypadName = keypadName;
    this.keypadNameValue = keypadNameValue;
    this.keypadSite = keypadSite;
    this.keypadSiteValue = keypadSiteValue;
    this.syncOverlay = syncOverlay;
  }

  public abstract void setViewModel(@Nullable AddDeviceViewModel viewModel);

  @Nullable
  public AddDeviceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DeviceFragmentAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component pass DataBindingUtil's default one and delegate to the
    // variants that take a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceFragmentAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeviceFragmentAddDeviceBinding>inflateInternal(inflater, R.layout.device_fragment_add_device, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceFragmentAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceFragmentAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the result is never attached to a
    // container.
    return ViewDataBinding.<DeviceFragmentAddDeviceBinding>inflateInternal(inflater, R.layout.device_fragment_add_device, null, false, component);
  }

  public static DeviceFragmentAddDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceFragmentAddDeviceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind looks up the binding for the device_fragment_add_device layout id, and the result is
    // cast to this type.
    return (DeviceFragmentAddDeviceBinding)bind(component, view, R.layout.device_fragment_add_device);
  }
}
