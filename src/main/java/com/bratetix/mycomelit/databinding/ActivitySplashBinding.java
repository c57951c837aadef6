/*
 * View binding for the splash layout, whose root view is itself the MotionLayout exposed as
 * motionSplash. inflate builds the view without attaching it, adds it to the parent when asked,
 * and hands it to bind. bind checks the root for null and casts it.
 */
package com.bratetix.mycomelit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;

import com.bratetix.mycomelit.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final MotionLayout motionSplash;

  private ActivitySplashBinding(@NonNull MotionLayout rootView,
      @NonNull MotionLayout motionSplash) {
    this.rootView = rootView;
    this.motionSplash = motionSplash;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the root view, not the parent, is returned.
    // Attaching is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and motionSplash are the same object.
    MotionLayout motionSplash = (MotionLayout) rootView;

    return new ActivitySplashBinding((MotionLayout) rootView, motionSplash);
  }
}
