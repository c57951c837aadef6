/*
 * Gives typed access to the views of the device_fragment_addressbook_mismatch layout: three text
 * views and an image, a RadioGroup with two RadioButtons, a continue button and a Lottie
 * animation, all under a CoordinatorLayout. Instances come from the inflate and bind overloads,
 * which all reach ViewDataBinding with this layout id.
 * DeviceFragmentAddressbookMismatchBindingImpl fills the final fields from its mapped view array.
 * The class declares no bindable variable, so it only holds view references that stay fixed for
 * the binding's life.
 */
package com.bratetix.mycomelit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.bratetix.mycomelit.R;

/**
 * Abstract so that the inflate and bind paths supply the concrete subclass. It has no variables
 * and no setters.
 */
public abstract class DeviceFragmentAddressbookMismatchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView3;

  /**
   * Bound to the view with id keep_device; the field name drops the underscore. keepLocal below
   * maps keep_local the same way.
   */
  @NonNull
  public final RadioButton keepDevice;

  @NonNull
  public final RadioButton keepLocal;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  /**
   * Root view of the layout, taken from slot 0 of the subclass's mapped array.
   */
  @NonNull
  public final CoordinatorLayout mismatchContainer;

  @NonNull
  public final Button mismatchContinue;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  /**
   * Parameters come in field order, not view-slot order. The subclass passes 0 for
   * _localFieldCount because no observable fields are tracked.
   */
  protected DeviceFragmentAddressbookMismatchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView3, RadioButton keepDevice, RadioButton keepLocal,
      LottieAnimationView loadingAnimation, CoordinatorLayout mismatchContainer,
      Button mismatchContinue, RadioGroup radioGroup, TextView textView2, TextView textView3,
      TextView textView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView3 = imageView3;
    this.keepDevice = keepDevice;
    this.keepLocal = keepLocal;
    this.loadingAnimation = loadingAnimation;
    this.mismatchContainer = mismatchContainer;
    this.mismatchContinue = mismatchContinue;
    this.radioGroup = radioGroup;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @NonNull
  public static DeviceFragmentAddressbookMismatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the deprecated overload below, so both paths
    // share one inflation call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceFragmentAddressbookMismatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new hierarchy is added to root. With false, root only provides
    // layout parameters, per LayoutInflater rules.
    return ViewDataBinding.<DeviceFragmentAddressbookMismatchBinding>inflateInternal(inflater, R.layout.device_fragment_addressbook_mismatch, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceFragmentAddressbookMismatchBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceFragmentAddressbookMismatchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root element's layout parameters are not resolved against
    // any container.
    return ViewDataBinding.<DeviceFragmentAddressbookMismatchBinding>inflateInternal(inflater, R.layout.device_fragment_addressbook_mismatch, null, false, component);
  }

  @NonNull
  public static DeviceFragmentAddressbookMismatchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceFragmentAddressbookMismatchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout. The cast relies on bind returning the binding type
    // registered for R.layout.device_fragment_addressbook_mismatch.
    return (DeviceFragmentAddressbookMismatchBinding)bind(component, view, R.layout.device_fragment_addressbook_mismatch);
  }
}
