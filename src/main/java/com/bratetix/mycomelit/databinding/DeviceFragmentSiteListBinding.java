/*
 * Declares the site list layout's views, the emptySites TextView, a RecyclerView and a
 * SwipeRefreshLayout, and static factories that inflate device_fragment_site_list or bind an
 * existing view of it. Calls without a component go through DataBindingUtil's default component to
 * the deprecated overloads, which pass the layout id to ViewDataBinding. The subclass supplies the
 * views to the constructor.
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

public abstract class DeviceFragmentSiteListBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptySites;

  @NonNull
  public final RecyclerView sitesRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  /**
   * Arguments arrive in declaration order from the subclass, which pulls them from its mapped view
   * array.
   */
  protected DeviceFragmentSiteListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView emptySites, RecyclerView sitesRecyclerView,
      SwipeRefreshLayout swipeToRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptySites = emptySites;
    this.sitesRecyclerView = sitesRecyclerView;
    this.swipeToRefresh = swipeToRefresh;
  }

  @NonNull
  public static DeviceFragmentSiteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout parameters; with attachToRoot false the inflated view is returned
    // without being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceFragmentSiteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeviceFragmentSiteListBinding>inflateInternal(inflater, R.layout.device_fragment_site_list, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceFragmentSiteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceFragmentSiteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the result is never attached to a view group.
    return ViewDataBinding.<DeviceFragmentSiteListBinding>inflateInternal(inflater, R.layout.device_fragment_site_list, null, false, component);
  }

  public static DeviceFragmentSiteListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceFragmentSiteListBinding bind(@NonNull View view, @Nullable Object component) {
    return (DeviceFragmentSiteListBinding)bind(component, view, R.layout.device_fragment_site_list);
  }
}
