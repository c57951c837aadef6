/*
 * Declares the views and factory methods for the address book list layout: inflate and bind create
 * a binding for R.layout.device_fragment_addressbook_list, and the constructor stores the views it
 * is handed, including three nested bindings for the header, empty and sync sub-layouts. The view
 * model field is only read here, and setting it is left to the subclass through setViewModel.
 */
package com.bratetix.mycomelit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratetix.mycomelit.R;
import com.bratetix.mycomelit.ui.addressbook.summary.AddressbookListViewModel;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

public abstract class DeviceFragmentAddressbookListBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton addAdressbookItem;

  @NonNull
  public final FastScrollRecyclerView addressBookRecyclerView;

  @NonNull
  public final AddressbookEmptyLayoutBinding addressbookEmptyLayout;

  @NonNull
  public final AddressbookHeaderLayoutBinding addressbookHeaderLayout;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AddressbookSyncLayoutBinding syncLayout;

  @Bindable
  protected AddressbookListViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class tracks for this layout.
   */
  protected DeviceFragmentAddressbookListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton addAdressbookItem,
      FastScrollRecyclerView addressBookRecyclerView,
      AddressbookEmptyLayoutBinding addressbookEmptyLayout,
      AddressbookHeaderLayoutBinding addressbookHeaderLayout, BottomAppBar bottomAppBar,
      CoordinatorLayout coordinatorLayout, AddressbookSyncLayoutBinding syncLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAdressbookItem = addAdressbookItem;
    this.addressBookRecyclerView = addressBookRecyclerView;
    this.addressbookEmptyLayout = addressbookEmptyLayout;
    this.addressbookHeaderLayout = addressbookHeaderLayout;
    this.bottomAppBar = bottomAppBar;
    this.coordinatorLayout = coordinatorLayout;
    this.syncLayout = syncLayout;
  }

  public abstract void setViewModel(@Nullable AddressbookListViewModel viewModel);

  @Nullable
  public AddressbookListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DeviceFragmentAddressbookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; attachToRoot decides whether the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceFragmentAddressbookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overloads take the component explicitly and inflate the same layout id.
    return ViewDataBinding.<DeviceFragmentAddressbookListBinding>inflateInternal(inflater, R.layout.device_fragment_addressbook_list, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceFragmentAddressbookListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceFragmentAddressbookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeviceFragmentAddressbookListBinding>inflateInternal(inflater, R.layout.device_fragment_addressbook_list, null, false, component);
  }

  public static DeviceFragmentAddressbookListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceFragmentAddressbookListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works on a view already inflated from this layout; the cast assumes the layout id matches.
    return (DeviceFragmentAddressbookListBinding)bind(component, view, R.layout.device_fragment_addressbook_list);
  }
}
