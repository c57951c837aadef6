/*
 * Exposes the views of the device_fragment_add_site layout as public final fields, including a
 * Lottie animation view, together with the AddSiteViewModel bound to them. A subclass passes every
 * view to the constructor once and implements setViewModel. The static inflate and bind methods
 * create or attach a binding for that layout and use the default binding component when none is
 * given.
 */
package com.bratetix.mycomelit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.bratetix.mycomelit.R;
import com.bratetix.mycomelit.ui.site.add.AddSiteViewModel;

public abstract class DeviceFragmentAddSiteBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout addSiteLayout;

  @NonNull
  public final TextView address;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final EditText addressValue;

  @NonNull
  public final LinearLayout animationLayout;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView city;

  @NonNull
  public final EditText cityValue;

  @NonNull
  public final TextView country;

  @NonNull
  public final RelativeLayout countryLayout;

  @NonNull
  public final ImageView countrySelect;

  @NonNull
  public final TextView countryValue;

  @NonNull
  public final LinearLayout currentLocationLayout;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final EditText postcodeValue;

  @NonNull
  public final TextView siteName;

  @NonNull
  public final EditText siteNameValue;

  @NonNull
  public final Spinner siteTypeSpinner;

  @NonNull
  public final FrameLayout spinnerLayout;

  @NonNull
  public final RelativeLayout syncOverlay;

  @NonNull
  public final TextView typology;

  @NonNull
  public final TextView zipCode;

  /**
   * Null until a subclass's setViewModel stores a value; getViewModel returns it as stored.
   */
  @Bindable
  protected AddSiteViewModel mViewModel;

  /**
   * All twenty-two views are required arguments in a fixed order. A subclass that swaps two
   * arguments of the same type assigns those views to the wrong fields, and nothing here detects
   * it.
   */
  protected DeviceFragmentAddSiteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout addSiteLayout, TextView address, LinearLayout addressLayout,
      EditText addressValue, LinearLayout animationLayout, LottieAnimationView animationView,
      TextView city, EditText cityValue, TextView country, RelativeLayout countryLayout,
      ImageView countrySelect, TextView countryValue, LinearLayout currentLocationLayout,
      TextView errorMessage, EditText postcodeValue, TextView siteName, EditText siteNameValue,
      Spinner siteTypeSpinner, FrameLayout spinnerLayout, RelativeLayout syncOverlay,
      TextView typology, TextView zipCode) {
    // The base class receives the root and the observed-field count first; the view fields are
    // assigned only afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.addSiteLayout = addSiteLayout;
    this.address = address;
    this.addressLayout = addressLayout;
    this.addressValue = addressValue;
    this.animationLayout = animationLayout;
    this.animationView = animationView;
    this.city = city;
    this.cityValue = cityValue;
    this.country = country;
    this.countryLayout = countryLayout;
    this.countrySelect = countrySelect;
    this.countryValue = countryValue;
    this.currentLocationLayout = currentLocationLayout;
    this.errorMessage = errorMessage;
    this.postcodeValue = postcodeValue;
    this.siteName = siteName;
    this.siteNameValue = siteNameValue;
    this.siteTypeSpinner = siteTypeSpinner;
    this.spinnerLayout = spinnerLayout;
    this.syncOverlay = syncOverlay;
    this.typology = typology;
    this.zipCode = zipCode;
  }

  public abstract void setViewModel(@Nullable AddSiteViewModel viewModel);

  @Nullable
  public AddSiteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DeviceFragmentAddSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the inflated layout is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceFragmentAddSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates device_fragment_add_site and returns the binding that ViewDataBinding creates for
    // that layout id.
    return ViewDataBinding.<DeviceFragmentAddSiteBinding>inflateInternal(inflater, R.layout.device_fragment_add_site, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceFragmentAddSiteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the layout is inflated detached, as the component variant below passes
    // null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceFragmentAddSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout as the attached variant, but with no parent and attachToRoot false.
    return ViewDataBinding.<DeviceFragmentAddSiteBinding>inflateInternal(inflater, R.layout.device_fragment_add_site, null, false, component);
  }

  public static DeviceFragmentAddSiteBinding bind(@NonNull View view) {
    // Uses the default component and defers to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceFragmentAddSiteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view passed in is expected to come from
    // device_fragment_add_site.
    return (DeviceFragmentAddSiteBinding)bind(component, view, R.layout.device_fragment_add_site);
  }
}
