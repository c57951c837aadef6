/*
 * Holds the six views of the update profile layout and the bound UpdateProfileViewModel. It also
 * offers static factories that inflate R.layout.update_profile_fragment or bind a view that is
 * already inflated. The subclass supplies setViewModel and the rules for refreshing the views,
 * while this class only stores the fields and provides the getter.
 */
package com.bratetix.mycomelit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratetix.mycomelit.R;
import com.bratetix.mycomelit.ui.profile.UpdateProfileViewModel;
import com.github.ybq.android.spinkit.SpinKitView;

public abstract class UpdateProfileFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final TextView country;

  @NonNull
  public final TextView labelErrorMessage;

  @NonNull
  public final SpinKitView loading;

  @NonNull
  public final Button updateProfile;

  @NonNull
  public final TextView userType;

  @Bindable
  protected UpdateProfileViewModel mViewModel;

  /**
   * The view arguments are cast from the subclass's binding array, and _localFieldCount is how
   * many LiveData slots that subclass observes.
   */
  protected UpdateProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImageView, TextView country, TextView labelErrorMessage, SpinKitView loading,
      Button updateProfile, TextView userType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImageView = backImageView;
    this.country = country;
    this.labelErrorMessage = labelErrorMessage;
    this.loading = loading;
    this.updateProfile = updateProfile;
    this.userType = userType;
  }

  /**
   * Implementations store the view model, mark it dirty and schedule a rebind, and null is
   * accepted.
   */
  public abstract void setViewModel(@Nullable UpdateProfileViewModel viewModel);

  /**
   * Returns null until a view model has been set.
   */
  @Nullable
  public UpdateProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UpdateProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpdateProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding the library creates for it, attaching it to root
    // only when attachToRoot is true.
    return ViewDataBinding.<UpdateProfileFragmentBinding>inflateInternal(inflater, R.layout.update_profile_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static UpdateProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpdateProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UpdateProfileFragmentBinding>inflateInternal(inflater, R.layout.update_profile_fragment, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from the update profile layout.
   */
  public static UpdateProfileFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UpdateProfileFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (UpdateProfileFragmentBinding)bind(component, view, R.layout.update_profile_fragment);
  }
}
