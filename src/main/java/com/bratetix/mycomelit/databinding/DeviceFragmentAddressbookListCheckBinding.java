/*
 * Gives typed access to the views of the device_fragment_addressbook_list_check layout: a
 * CoordinatorLayout holding a Lottie animation and a text view, a ConstraintLayout holding labels
 * and an image, and two buttons. Callers get an instance through the inflate or bind overloads.
 * Each overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout
 * id. DeviceFragmentAddressbookListCheckBindingImpl then fills the final fields from the view
 * array it maps. The fields are set once in the constructor and never reassigned, so each
 * reference stays tied to the hierarchy it was inflated with.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.bratetix.mycomelit.R;

/**
 * Abstract so that instances come only through the subclass that the inflate and bind paths build.
 * The class declares no bindable variable and no setter, so it only holds view references.
 */
public abstract class DeviceFragmentAddressbookListCheckBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  /**
   * Root view of the layout; the subclass takes it from slot 0 of the mapped view array.
   */
  @NonNull
  public final CoordinatorLayout loadingContainer;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final Button mismatchCancel;

  @NonNull
  public final Button mismatchContinue;

  @NonNull
  public final ConstraintLayout resetModeContainer;

  @NonNull
  public final TextView resolutionLocal;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * Arguments arrive in field order, not in the order of view slots. _localFieldCount goes
   * straight to ViewDataBinding; the subclass passes 0 because it observes no fields.
   */
  protected DeviceFragmentAddressbookListCheckBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView3, LottieAnimationView loadingAnimation,
      CoordinatorLayout loadingContainer, TextView loadingText, Button mismatchCancel,
      Button mismatchContinue, ConstraintLayout resetModeContainer, TextView resolutionLocal,
      TextView textView2, TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView3 = imageView3;
    this.loadingAnimation = loadingAnimation;
    this.loadingContainer = loadingContainer;
    this.loadingText = loadingText;
    this.mismatchCancel = mismatchCancel;
    this.mismatchContinue = mismatchContinue;
    this.resetModeContainer = resetModeContainer;
    this.resolutionLocal = resolutionLocal;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @NonNull
  public static DeviceFragmentAddressbookListCheckBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers that never set one get the same
    // result as the deprecated overload called with null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceFragmentAddressbookListCheckBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Follows LayoutInflater rules. With attachToRoot false, root only supplies layout parameters.
    // With true, the inflated hierarchy is added to root.
    return ViewDataBinding.<DeviceFragmentAddressbookListCheckBinding>inflateInternal(inflater, R.layout.device_fragment_addressbook_list_check, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceFragmentAddressbookListCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceFragmentAddressbookListCheckBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root's layout parameters are not resolved
    // against any container.
    return ViewDataBinding.<DeviceFragmentAddressbookListCheckBinding>inflateInternal(inflater, R.layout.device_fragment_addressbook_list_check, null, false, component);
  }

  @NonNull
  public static DeviceFragmentAddressbookListCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceFragmentAddressbookListCheckBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Meant for a view already inflated from this layout. The cast holds only if bind returns the
    // binding type tied to R.layout.device_fragment_addressbook_list_check.
    return (DeviceFragmentAddressbookListCheckBinding)bind(component, view, R.layout.device_fragment_addressbook_list_check);
  }
}
