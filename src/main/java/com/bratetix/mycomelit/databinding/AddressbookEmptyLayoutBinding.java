/*
 * View binding for addressbook_empty_layout. It exposes the LinearLayout root, both as the root
 * and as emptyLayout, together with the emptyText child. bind looks up each required child inside
 * a labeled block. A missing child breaks out with id still set to the id just looked up, and the
 * code after the block turns that into an error naming the view.
 */
package com.bratetix.mycomelit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.mycomelit.R;

public final class AddressbookEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptyText;

  private AddressbookEmptyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressbookEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressbookEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate-then-bind path as the other view bindings; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.addressbook_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressbookEmptyLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as emptyLayout, so no lookup is needed for it.
      LinearLayout emptyLayout = (LinearLayout) rootView;

      id = R.id.emptyText;
      // findChildViewById searches below the root for the id and yields null when the id is
      // absent.
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      return new AddressbookEmptyLayoutBinding((LinearLayout) rootView, emptyLayout, emptyText);
    }
    // id still holds R.id.emptyText here, so the message gives that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
