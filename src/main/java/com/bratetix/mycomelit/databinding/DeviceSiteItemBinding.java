/*
 * Declares the two TextViews of a site list item, siteAddress and siteName, and static factories
 * that inflate device_site_item or bind one of its views. Overloads without a component forward
 * DataBindingUtil's default component to the deprecated ones, which pass the layout id to
 * ViewDataBinding.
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

import com.bratetix.mycomelit.R;

public abstract class DeviceSiteItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView siteAddress;

  @NonNull
  public final TextView siteName;

  /**
   * Parameter order is address then name, and the subclass passes its slots in that order.
   */
  protected DeviceSiteItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView siteAddress, TextView siteName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.siteAddress = siteAddress;
    this.siteName = siteName;
  }

  @NonNull
  public static DeviceSiteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false gives the view the parent's layout parameters
    // without adding it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceSiteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeviceSiteItemBinding>inflateInternal(inflater, R.layout.device_site_item, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceSiteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceSiteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the view is never attached.
    return ViewDataBinding.<DeviceSiteItemBinding>inflateInternal(inflater, R.layout.device_site_item, null, false, component);
  }

  public static DeviceSiteItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSiteItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from device_site_item.
    return (DeviceSiteItemBinding)bind(component, view, R.layout.device_site_item);
  }
}
