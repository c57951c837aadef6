/*
 * View binding that exposes only the ConstraintLayout root of add_offline_addressbook_btn, with no
 * child lookups. inflate builds the view without attaching it, adds it to the parent when asked,
 * and then calls bind, which null-checks and casts the root.
 */
package com.bratetix.mycomelit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bratetix.mycomelit.R;

public final class AddOfflineAddressbookBtnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private AddOfflineAddressbookBtnBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddOfflineAddressbookBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddOfflineAddressbookBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its layout params apply, while attachToRoot false keeps the returned
    // view as the inflated root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.add_offline_addressbook_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddOfflineAddressbookBtnBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails here with a ClassCastException.
    return new AddOfflineAddressbookBtnBinding((ConstraintLayout) rootView);
  }
}
