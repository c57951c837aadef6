/*
 * Typed data binding for the add address book entry fragment layout. It exposes two buttons, a
 * coordinator and scroll container, a fields container, an info text view and a Switch. It also
 * carries an AddAddressbookItemViewModel variable that the layout's expressions can use. Inflation
 * and binding go through ViewDataBinding for that one layout, and a concrete subclass supplies
 * setViewModel.
 */
package com.bratetix.mycomelit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratetix.mycomelit.R;
import com.bratetix.mycomelit.ui.addressbook.add.AddAddressbookItemViewModel;

public abstract class DeviceFragmentAddAddressbookItemBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout fieldsLayout;

  @NonNull
  public final TextView mandatoryInfo;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Switch visibleVoiceSwitch;

  @Bindable
  protected AddAddressbookItemViewModel mViewModel;

  /**
   * The views arrive already resolved by the data binding library and are stored as given; the
   * superclass receives the root and _localFieldCount.
   */
  protected DeviceFragmentAddAddressbookItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnDelete, Button btnSave, CoordinatorLayout coordinatorLayout,
      LinearLayout fieldsLayout, TextView mandatoryInfo, ScrollView scrollView,
      Switch visibleVoiceSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnSave = btnSave;
    this.coordinatorLayout = coordinatorLayout;
    this.fieldsLayout = fieldsLayout;
    this.mandatoryInfo = mandatoryInfo;
    this.scrollView = scrollView;
    this.visibleVoiceSwitch = visibleVoiceSwitch;
  }

  /**
   * Only a concrete subclass can set the model; the annotation allows a null argument.
   */
  public abstract void setViewModel(@Nullable AddAddressbookItemViewModel viewModel);

  @Nullable
  public AddAddressbookItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DeviceFragmentAddAddressbookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceFragmentAddAddressbookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take an explicit binding component, while the non-deprecated ones
    // forward DataBindingUtil's default component to this path.
    return ViewDataBinding.<DeviceFragmentAddAddressbookItemBinding>inflateInternal(inflater, R.layout.device_fragment_add_addressbook_item, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceFragmentAddAddressbookItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceFragmentAddAddressbookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false inflate the layout detached, with no parent layout params.
    return ViewDataBinding.<DeviceFragmentAddAddressbookItemBinding>inflateInternal(inflater, R.layout.device_fragment_add_addressbook_item, null, false, component);
  }

  @NonNull
  public static DeviceFragmentAddAddressbookItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceFragmentAddAddressbookItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding that ViewDataBinding finds or creates for this layout is cast to this type.
    return (DeviceFragmentAddAddressbookItemBinding)bind(component, view, R.layout.device_fragment_add_addressbook_item);
  }
}
