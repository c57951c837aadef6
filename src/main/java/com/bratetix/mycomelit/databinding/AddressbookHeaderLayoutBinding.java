/*
 * View binding for addressbook_header_layout: a LinearLayout root with two chips, a chip group, a
 * clear-search image and a search field. bind looks up the five children in a fixed order inside a
 * labeled block, storing each id in id before its lookup. The first lookup that returns null
 * breaks out of the block, so later views are not looked up. The code after the block then throws
 * with that id's resource name. inflate builds the layout unattached, adds it to the parent when
 * asked, and then calls bind.
 */
package com.bratetix.mycomelit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.mycomelit.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class AddressbookHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chip chipAll;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final Chip chipModified;

  @NonNull
  public final ImageView cleanSearch;

  @NonNull
  public final EditText searchEditText;

  private AddressbookHeaderLayoutBinding(@NonNull LinearLayout rootView, @NonNull Chip chipAll,
      @NonNull ChipGroup chipGroup, @NonNull Chip chipModified, @NonNull ImageView cleanSearch,
      @NonNull EditText searchEditText) {
    this.rootView = rootView;
    this.chipAll = chipAll;
    this.chipGroup = chipGroup;
    this.chipModified = chipModified;
    this.cleanSearch = cleanSearch;
    this.searchEditText = searchEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressbookHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressbookHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.addressbook_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressbookHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: if chipAll, chipGroup and chipModified are found but cleanSearch is not, id holds
      // R.id.cleanSearch at the break and the message names cleanSearch; searchEditText is never
      // looked up.
      id = R.id.chipAll;
      Chip chipAll = ViewBindings.findChildViewById(rootView, id);
      if (chipAll == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.chipModified;
      Chip chipModified = ViewBindings.findChildViewById(rootView, id);
      if (chipModified == null) {
        break missingId;
      }

      id = R.id.cleanSearch;
      ImageView cleanSearch = ViewBindings.findChildViewById(rootView, id);
      if (cleanSearch == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      // All five views were found; the root is cast here, so a root that is not a LinearLayout
      // throws ClassCastException.
      return new AddressbookHeaderLayoutBinding((LinearLayout) rootView, chipAll, chipGroup, chipModified, cleanSearch, searchEditText);
    }
    // getResourceName gives the package-qualified name of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
