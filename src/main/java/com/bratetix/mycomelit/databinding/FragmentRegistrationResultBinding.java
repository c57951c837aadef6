/*
 * Holds typed references to the registration-result layout's root LinearLayout and its
 * btnReturnToLogin button, either by inflating the layout or by wrapping a view that is already
 * inflated. Both inflate overloads end in bind, which looks the button up by id and throws
 * NullPointerException naming the missing id's resource if the layout lacks it.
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

public final class FragmentRegistrationResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnReturnToLogin;

  private FragmentRegistrationResultBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnReturnToLogin) {
    this.rootView = rootView;
    this.btnReturnToLogin = btnReturnToLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only supplies layout parameters, then adds
    // the view to the parent only when asked.
    View root = inflater.inflate(R.layout.fragment_registration_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationResultBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to one shared error path, which reports the
    // resource name of the id that was not found.
    missingId: {
      id = R.id.btnReturnToLogin;
      Button btnReturnToLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnReturnToLogin == null) {
        break missingId;
      }

      // Casts the given root to LinearLayout. A root of another type throws ClassCastException.
      return new FragmentRegistrationResultBinding((LinearLayout) rootView, btnReturnToLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
