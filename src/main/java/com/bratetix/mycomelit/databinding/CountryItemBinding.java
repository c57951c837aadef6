/*
 * Binds the country list item layout. inflate creates the layout, and bind finds the flag and name
 * text views under the root LinearLayout, which is also exposed as row. A missing child stops
 * binding with a NullPointerException that names its ID.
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

public final class CountryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView flag;

  @NonNull
  public final TextView name;

  /**
   * Not a separate view: bind casts the root to LinearLayout and stores it here as well as in
   * rootView.
   */
  @NonNull
  public final LinearLayout row;

  private CountryItemBinding(@NonNull LinearLayout rootView, @NonNull TextView flag,
      @NonNull TextView name, @NonNull LinearLayout row) {
    this.rootView = rootView;
    this.flag = flag;
    this.name = name;
    this.row = row;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params suited to that
    // parent. addView then runs only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.country_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryItemBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to that view's ID, and the code after the block
    // turns that ID into the error message.
    missingId: {
      id = R.id.flag;
      TextView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      LinearLayout row = (LinearLayout) rootView;

      return new CountryItemBinding((LinearLayout) rootView, flag, name, row);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
