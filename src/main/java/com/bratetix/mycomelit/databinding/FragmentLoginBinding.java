/*
 * Declares the login screen's views, including the username and password fields, the login button,
 * text links, a banner image and a SpinKit loading view, plus the LoginViewModel the layout binds
 * to. Static factories inflate fragment_login or bind an existing view; the component-free
 * overloads forward DataBindingUtil's default component to the deprecated ones. The subclass
 * implements setViewModel, keeps the model in mViewModel and fills the view fields through the
 * constructor.
 */
package com.bratetix.mycomelit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratetix.mycomelit.R;
import com.bratetix.mycomelit.ui.login.LoginViewModel;
import com.github.ybq.android.spinkit.SpinKitView;

public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView banner;

  @NonNull
  public final TextView labelErrorMessage;

  @NonNull
  public final SpinKitView loading;

  @NonNull
  public final Button login;

  @NonNull
  public final EditText password;

  @NonNull
  public final ImageView passwordVisibility;

  @NonNull
  public final TextView registerAccount;

  @NonNull
  public final TextView resetPassword;

  @NonNull
  public final EditText username;

  /**
   * Bindable and written by the subclass's setViewModel; it is null until a view model is set, and
   * the subclass's click and text handlers do nothing while it is null.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * The nine views arrive from the subclass in this order, which differs from their slot order, so
   * the subclass's casts must follow this parameter list.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView banner, TextView labelErrorMessage, SpinKitView loading, Button login,
      EditText password, ImageView passwordVisibility, TextView registerAccount,
      TextView resetPassword, EditText username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.labelErrorMessage = labelErrorMessage;
    this.loading = loading;
    this.login = login;
    this.password = password;
    this.passwordVisibility = passwordVisibility;
    this.registerAccount = registerAccount;
    this.resetPassword = resetPassword;
    this.username = username;
  }

  /**
   * The subclass stores the model in mViewModel, marks it dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the result is detached.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
