/*
 * Gives typed access to the views of the device_fragment_devices_list layout under a
 * SwipeRefreshLayout root. These include a search EditText with an ImageView beside it, several
 * text, image and container views, a Lottie animation, and two RecyclerViews. It also carries one
 * bindable variable, a DevicesListViewModel, written through the abstract setViewModel and read
 * back with getViewModel. The included layout addOfflineAddressbook is exposed as its own
 * AddOfflineAddressbookBtnBinding instead of a bare view. Instances come from the inflate and bind
 * overloads, which all end in ViewDataBinding with this layout id. The subclass fills every final
 * field from its mapped view array.
 */
package com.bratetix.mycomelit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bratetix.mycomelit.R;
import com.bratetix.mycomelit.ui.device.DevicesListViewModel;

/**
 * Abstract because setViewModel is left to the subclass, which decides how a new model is
 * recorded.
 */
public abstract class DeviceFragmentDevicesListBinding extends ViewDataBinding {
  /**
   * Nested binding for an included layout. Reach the views inside it through this object's own
   * fields.
   */
  @NonNull
  public final AddOfflineAddressbookBtnBinding addOfflineAddressbook;

  @NonNull
  public final RecyclerView availableAddressbookRecyclerView;

  @NonNull
  public final TextView availableAddressbookText;

  @NonNull
  public final TextView availableDeviceText;

  @NonNull
  public final RecyclerView availableDevicesRecyclerView;

  @NonNull
  public final ImageView cleanSearch;

  @NonNull
  public final ConstraintLayout coordinatoDeviceList;

  @NonNull
  public final LottieAnimationView emptyAnimation;

  @NonNull
  public final ImageView gotoScan;

  @NonNull
  public final LinearLayout nearbyDevicesContainer;

  @NonNull
  public final TextView newDeviceHint;

  @NonNull
  public final TextView newDeviceTitle;

  @NonNull
  public final ConstraintLayout newNearbyDevices;

  @NonNull
  public final TextView noAvailableDevice;

  @NonNull
  public final TextView noNearbyDevices;

  @NonNull
  public final ConstraintLayout noNearbyDevicesContainer;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final RelativeLayout searchLayout;

  /**
   * Root view of the hierarchy, taken from slot 0 of the subclass's mapped array.
   */
  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  /**
   * Protected so the subclass's setViewModel can write it. It is null until a model is set.
   */
  @Bindable
  protected DevicesListViewModel mViewModel;

  /**
   * Receives views in field order, not slot order, including the already-built nested binding for
   * the included layout. _localFieldCount is 0 from the subclass, so no observable field is
   * tracked.
   */
  protected DeviceFragmentDevicesListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AddOfflineAddressbookBtnBinding addOfflineAddressbook,
      RecyclerView availableAddressbookRecyclerView, TextView availableAddressbookText,
      TextView availableDeviceText, RecyclerView availableDevicesRecyclerView,
      ImageView cleanSearch, ConstraintLayout coordinatoDeviceList,
      LottieAnimationView emptyAnimation, ImageView gotoScan, LinearLayout nearbyDevicesContainer,
      TextView newDeviceHint, TextView newDeviceTitle, ConstraintLayout newNearbyDevices,
      TextView noAvailableDevice, TextView noNearbyDevices,
      ConstraintLayout noNearbyDevicesContainer, EditText searchEditText,
      RelativeLayout searchLayout, SwipeRefreshLayout swipeToRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addOfflineAddressbook = addOfflineAddressbook;
    this.availableAddressbookRecyclerView = availableAddressbookRecyclerView;
    this.availableAddressbookText = availableAddressbookText;
    this.availableDeviceText = availableDeviceText;
    this.availableDevicesRecyclerView = availableDevicesRecyclerView;
    this.cleanSearch = cleanSearch;
    this.coordinatoDeviceList = coordinatoDeviceList;
    this.emptyAnimation = emptyAnimation;
    this.gotoScan = gotoScan;
    this.nearbyDevicesContainer = nearbyDevicesContainer;
    this.newDeviceHint = newDeviceHint;
    this.newDeviceTitle = newDeviceTitle;
    this.newNearbyDevices = newNearbyDevices;
    this.noAvailableDevice = noAvailableDevice;
    this.noNearbyDevices = noNearbyDevices;
    this.noNearbyDevicesContainer = noNearbyDevicesContainer;
    this.searchEditText = searchEditText;
    this.searchLayout = searchLayout;
    this.swipeToRefresh = swipeToRefresh;
  }

  /**
   * The implementation in DeviceFragmentDevicesListBindingImpl only stores the reference. Setting
   * a model therefore does not change the flags or request a rebind by itself.
   */
  public abstract void setViewModel(@Nullable DevicesListViewModel viewModel);

  @Nullable
  public DevicesListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DeviceFragmentDevicesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Hands DataBindingUtil's default component to the deprecated overload, so both share one
    // inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceFragmentDevicesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the hierarchy is added to root. With false, root only supplies
    // layout parameters, per LayoutInflater rules.
    return ViewDataBinding.<DeviceFragmentDevicesListBinding>inflateInternal(inflater, R.layout.device_fragment_devices_list, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceFragmentDevicesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, equivalent to the overload below with the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceFragmentDevicesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root element's layout parameters are not resolved against
    // a container and nothing is attached.
    return ViewDataBinding.<DeviceFragmentDevicesListBinding>inflateInternal(inflater, R.layout.device_fragment_devices_list, null, false, component);
  }

  @NonNull
  public static DeviceFragmentDevicesListBinding bind(@NonNull View view) {
    // Uses the default component, matching the deprecated two-argument form.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceFragmentDevicesListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from this layout. The cast relies on bind returning the binding
    // registered for R.layout.device_fragment_devices_list.
    return (DeviceFragmentDevicesListBinding)bind(component, view, R.layout.device_fragment_devices_list);
  }
}
