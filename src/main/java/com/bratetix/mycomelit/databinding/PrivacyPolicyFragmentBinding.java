/*
 * Declares the view references and view model slot for the privacy policy screen. Static factories
 * either inflate privacy_policy_fragment or attach to a view that is already inflated. The
 * constructor only stores the views it is given, and a concrete subclass supplies setViewModel and
 * the binding logic. The overloads without a component argument pass the default component from
 * DataBindingUtil, so callers normally use those.
 */
package com.bratetix.mycomelit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratetix.mycomelit.R;
import com.bratetix.mycomelit.ui.privacy.PrivacyViewModel;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class PrivacyPolicyFragmentBinding extends ViewDataBinding {
  /**
   * Marked nullable, unlike most fields here, so callers must check it before use. The same holds
   * for guideline3 and imageView4.
   */
  @Nullable
  public final ImageView backImageView;

  @NonNull
  public final TextView generalTermsLink;

  @Nullable
  public final Guideline guideline3;

  @Nullable
  public final ImageView imageView4;

  @NonNull
  public final TextView labelErrorMessage;

  @NonNull
  public final SpinKitView loading;

  @NonNull
  public final TextView privacyLink;

  @NonNull
  public final Button privacyOkButton;

  @NonNull
  public final SwitchMaterial privacySwitch;

  @NonNull
  public final Switch termsOfServiceSwitch;

  @NonNull
  public final TextView titleTextView;

  /**
   * Subclasses write this in setViewModel and getViewModel returns it. It stays null until a model
   * is set.
   */
  @Bindable
  protected PrivacyViewModel mViewModel;

  protected PrivacyPolicyFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImageView, TextView generalTermsLink, Guideline guideline3,
      ImageView imageView4, TextView labelErrorMessage, SpinKitView loading, TextView privacyLink,
      Button privacyOkButton, SwitchMaterial privacySwitch, Switch termsOfServiceSwitch,
      TextView titleTextView) {
    // _localFieldCount tells the base class how many observable slots the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.backImageView = backImageView;
    this.generalTermsLink = generalTermsLink;
    this.guideline3 = guideline3;
    this.imageView4 = imageView4;
    this.labelErrorMessage = labelErrorMessage;
    this.loading = loading;
    this.privacyLink = privacyLink;
    this.privacyOkButton = privacyOkButton;
    this.privacySwitch = privacySwitch;
    this.termsOfServiceSwitch = termsOfServiceSwitch;
    this.titleTextView = titleTextView;
  }

  /**
   * Abstract, so the concrete binding decides how a new model is stored and how the views are
   * refreshed.
   */
  public abstract void setViewModel(@Nullable PrivacyViewModel viewModel);

  @Nullable
  public PrivacyViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PrivacyPolicyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater rules: with a root and attachToRoot true, the inflated tree is added
    // to root, otherwise it comes back unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrivacyPolicyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends in this call or its twin below with the same layout id, so the
    // result always matches privacy_policy_fragment.
    return ViewDataBinding.<PrivacyPolicyFragmentBinding>inflateInternal(inflater, R.layout.privacy_policy_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PrivacyPolicyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrivacyPolicyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the view is returned unattached and its root layout params from the XML
    // are not applied.
    return ViewDataBinding.<PrivacyPolicyFragmentBinding>inflateInternal(inflater, R.layout.privacy_policy_fragment, null, false, component);
  }

  public static PrivacyPolicyFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrivacyPolicyFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a privacy_policy_fragment layout. The layout id tells the
    // library which binding to build, and the cast relies on it.
    return (PrivacyPolicyFragmentBinding)bind(component, view, R.layout.privacy_policy_fragment);
  }
}
