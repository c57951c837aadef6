/*
 * Declares the sync screen's single view, a Lottie animation view, and static factories that
 * inflate device_fragment_sync or bind a view already inflated from it. The component-free
 * overloads pass DataBindingUtil's default component on to the deprecated overloads, which call
 * into ViewDataBinding with the layout id.
 */
package com.bratetix.mycomelit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.bratetix.mycomelit.R;

public abstract class DeviceFragmentSyncBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Stores the animation view handed over by the subclass in a final field annotated as non-null.
   */
  protected DeviceFragmentSyncBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
  }

  @NonNull
  public static DeviceFragmentSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates so that every inflate path ends in inflateInternal with the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceFragmentSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeviceFragmentSyncBinding>inflateInternal(inflater, R.layout.device_fragment_sync, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceFragmentSyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceFragmentSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated detached: no parent, attachToRoot false.
    return ViewDataBinding.<DeviceFragmentSyncBinding>inflateInternal(inflater, R.layout.device_fragment_sync, null, false, component);
  }

  public static DeviceFragmentSyncBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceFragmentSyncBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from device_fragment_sync.
    return (DeviceFragmentSyncBinding)bind(component, view, R.layout.device_fragment_sync);
  }
}
