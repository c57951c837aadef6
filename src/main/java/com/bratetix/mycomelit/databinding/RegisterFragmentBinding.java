/*
 * Declares the view references and view model slot for the registration screen, with static
 * factories that inflate register_fragment or bind a view that is already inflated. The
 * constructor stores the twenty views it receives. RegisterFragmentBindingImpl supplies
 * setViewModel, pushes view model values into the text fields and sends edits and clicks back to
 * the model. The overloads without a component use the default component from DataBindingUtil.
 */
package com.bratetix.mycomelit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratetix.mycomelit.R;
import com.bratetix.mycomelit.ui.register.RegisterViewModel;
import com.github.ybq.android.spinkit.SpinKitView;

public abstract class RegisterFragmentBinding extends ViewDataBinding {
  /**
   * Every view field here is annotated non-null, so callers may use them without a check.
   */
  @NonNull
  public final ImageView banner;

  @NonNull
  public final TextView country;

  @NonNull
  public final RelativeLayout countryLayout;

  @NonNull
  public final ImageView countrySelect;

  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView labelErrorMessage;

  @NonNull
  public final SpinKitView loading;

  /**
   * RegisterFragmentBindingImpl keeps password, passwordCheck and username in step with the view
   * model's LiveData, writing each edit back while a model is set.
   */
  @NonNull
  public final EditText password;

  @NonNull
  public final EditText passwordCheck;

  @NonNull
  public final RelativeLayout passwordCheckLayout;

  @NonNull
  public final ImageView passwordCheckVisibility;

  @NonNull
  public final RelativeLayout passwordLayout;

  @NonNull
  public final ImageView passwordVisibility;

  @NonNull
  public final Button registerAccount;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView userType;

  @NonNull
  public final RelativeLayout userTypeLayout;

  @NonNull
  public final ImageView userTypeSelect;

  @NonNull
  public final EditText username;

  /**
   * Null until setViewModel runs. While it is null, RegisterFragmentBindingImpl drops text edits
   * and clicks.
   */
  @Bindable
  protected RegisterViewModel mViewModel;

  protected RegisterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView banner, TextView country, RelativeLayout countryLayout, ImageView countrySelect,
      ConstraintLayout frameLayout, ImageView imageView4, TextView labelErrorMessage,
      SpinKitView loading, EditText password, EditText passwordCheck,
      RelativeLayout passwordCheckLayout, ImageView passwordCheckVisibility,
      RelativeLayout passwordLayout, ImageView passwordVisibility, Button registerAccount,
      TextView textView, TextView userType, RelativeLayout userTypeLayout, ImageView userTypeSelect,
      EditText username) {
    // RegisterFragmentBindingImpl passes 3 here, one slot for each observed LiveData:
    // passwordCheck, email and password.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.country = country;
    this.countryLayout = countryLayout;
    this.countrySelect = countrySelect;
    this.frameLayout = frameLayout;
    this.imageView4 = imageView4;
    this.labelErrorMessage = labelErrorMessage;
    this.loading = loading;
    this.password = password;
    this.passwordCheck = passwordCheck;
    this.passwordCheckLayout = passwordCheckLayout;
    this.passwordCheckVisibility = passwordCheckVisibility;
    this.passwordLayout = passwordLayout;
    this.passwordVisibility = passwordVisibility;
    this.registerAccount = registerAccount;
    this.textView = textView;
    this.userType = userType;
    this.userTypeLayout = userTypeLayout;
    this.userTypeSelect = userTypeSelect;
    this.username = username;
  }

  /**
   * In RegisterFragmentBindingImpl this stores the model, sets dirty flag 0x8 so every value is
   * read again, and requests a rebind.
   */
  public abstract void setViewModel(@Nullable RegisterViewModel viewModel);

  @Nullable
  public RegisterViewModel getViewModel() {
    // Returns the stored model, which is null before setViewModel.
    return mViewModel;
  }

  @NonNull
  public static RegisterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true and a non-null root, the inflated tree is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegisterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here or in the call below with register_fragment, so the binding
    // type always matches the layout.
    return ViewDataBinding.<RegisterFragmentBinding>inflateInternal(inflater, R.layout.register_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RegisterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params from the XML are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegisterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the view comes back unattached, and the caller must add it to a
    // container.
    return ViewDataBinding.<RegisterFragmentBinding>inflateInternal(inflater, R.layout.register_fragment, null, false, component);
  }

  public static RegisterFragmentBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegisterFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a register_fragment layout. The layout id selects the binding
    // class, and the cast relies on that.
    return (RegisterFragmentBinding)bind(component, view, R.layout.register_fragment);
  }
}
