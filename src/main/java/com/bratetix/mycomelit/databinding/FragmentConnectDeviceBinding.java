/*
 * Looks up the four child views of the fragment_connect_device layout and keeps them in final
 * fields, without data binding. Each inflate path inflates the layout and then calls bind, which
 * fetches the animation view, two status text views and the retry button by id. bind fails fast
 * with a NullPointerException that names the first id it cannot find.
 */
package com.bratetix.mycomelit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bratetix.mycomelit.R;

public final class FragmentConnectDeviceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView authStatus;

  @NonNull
  public final TextView bleStatus;

  @NonNull
  public final Button retryButton;

  /**
   * The constructor is private so that every instance comes from bind, which has already checked
   * each view for null.
   */
  private FragmentConnectDeviceBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull TextView authStatus,
      @NonNull TextView bleStatus, @NonNull Button retryButton) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.authStatus = authStatus;
    this.bleStatus = bleStatus;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root, which the caller must add to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand, so parent must be non-null when
    // attachToParent is true or addView throws.
    View root = inflater.inflate(R.layout.fragment_connect_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectDeviceBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break to a single error path while id still holds
    // the id that was not found.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.authStatus;
      TextView authStatus = ViewBindings.findChildViewById(rootView, id);
      if (authStatus == null) {
        break missingId;
      }

      id = R.id.bleStatus;
      TextView bleStatus = ViewBindings.findChildViewById(rootView, id);
      if (bleStatus == null) {
        break missingId;
      }

      id = R.id.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the layout is not a FrameLayout.
      return new FragmentConnectDeviceBinding((FrameLayout) rootView, animationView, authStatus,
          bleStatus, retryButton);
    }
    // The resource name of the missing id goes into the exception message, which makes a layout
    // mismatch easy to spot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
