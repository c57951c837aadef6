/*
 * Holds typed references to the reset-password-result layout's root LinearLayout and its
 * resetPassword button, either by inflating the layout or by wrapping a view that is already
 * inflated. Both inflate overloads end in bind, which finds the button by id and throws
 * NullPointerException naming the resource if the button is absent.
 */
package com.bratetix.mycomelit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.mycomelit.R;

public final class FragmentResetPasswordResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button resetPassword;

  private FragmentResetPasswordResultBinding(@NonNull LinearLayout rootView,
      @NonNull Button resetPassword) {
    this.rootView = rootView;
    this.resetPassword = resetPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswordResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPasswordResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters, then adds the
    // view to the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_reset_password_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswordResultBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block sends every failed lookup to the single error path below,
    // which turns the id into its resource name for the message.
    missingId: {
      id = R.id.resetPassword;
      Button resetPassword = ViewBindings.findChildViewById(rootView, id);
      if (resetPassword == null) {
        break missingId;
      }

      // Casts the given root to LinearLayout. A root of another type throws ClassCastException.
      return new FragmentResetPasswordResultBinding((LinearLayout) rootView, resetPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
