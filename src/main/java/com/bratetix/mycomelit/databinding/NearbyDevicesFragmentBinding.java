/*
 * Gives typed access to the nearby devices layout: a loading spinner, a status text, the device
 * RecyclerView and a swipe-to-refresh container. It carries no bindable variables, so callers
 * drive these views directly. The static inflate and bind methods go through ViewDataBinding for
 * R.layout.nearby_devices_fragment. The non-deprecated overloads supply the default binding
 * component.
 */
package com.bratetix.mycomelit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bratetix.mycomelit.R;
import com.github.ybq.android.spinkit.SpinKitView;

public abstract class NearbyDevicesFragmentBinding extends ViewDataBinding {
  @NonNull
  public final SpinKitView loading;

  @NonNull
  public final TextView nearbyDeviceStatus;

  @NonNull
  public final RecyclerView nearbyDevicesRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  protected NearbyDevicesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SpinKitView loading, TextView nearbyDeviceStatus, RecyclerView nearbyDevicesRecyclerView,
      SwipeRefreshLayout swipeToRefresh) {
    // _localFieldCount sizes the base class's table of watched observables; the four view
    // references are final and never change after this constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.nearbyDeviceStatus = nearbyDeviceStatus;
    this.nearbyDevicesRecyclerView = nearbyDevicesRecyclerView;
    this.swipeToRefresh = swipeToRefresh;
  }

  @NonNull
  public static NearbyDevicesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the app-wide default binding component and defers to the deprecated overload, which
    // does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NearbyDevicesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding, adding the view to root only when attachToRoot
    // is true.
    return ViewDataBinding.<NearbyDevicesFragmentBinding>inflateInternal(inflater, R.layout.nearby_devices_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static NearbyDevicesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NearbyDevicesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<NearbyDevicesFragmentBinding>inflateInternal(inflater, R.layout.nearby_devices_fragment, null, false, component);
  }

  public static NearbyDevicesFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NearbyDevicesFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from nearby_devices_fragment without inflating it again, and
    // casts the binding to this type.
    return (NearbyDevicesFragmentBinding)bind(component, view, R.layout.nearby_devices_fragment);
  }
}
