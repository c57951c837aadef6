/*
 * Binds the views of the address book sync layout so callers get typed references instead of
 * repeated lookups. Either inflate overload creates the layout and passes its root to bind. bind
 * looks up each required child by ID and fails with the missing ID's resource name if any child is
 * absent. The root, a ConstraintLayout, is exposed both through getRoot and as
 * syncConstraintLayout.
 */
package com.bratetix.mycomelit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bratetix.mycomelit.R;

public final class AddressbookSyncLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnExport;

  @NonNull
  public final Button btnSync;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final TextView loadingDescription;

  @NonNull
  public final TextView subtitle;

  /**
   * Same object as the root view; bind casts the root to this type rather than searching for it
   * among the children.
   */
  @NonNull
  public final ConstraintLayout syncConstraintLayout;

  @NonNull
  public final TextView title;

  private AddressbookSyncLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnExport, @NonNull Button btnSync,
      @NonNull LottieAnimationView loadingAnimation, @NonNull TextView loadingDescription,
      @NonNull TextView subtitle, @NonNull ConstraintLayout syncConstraintLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnExport = btnExport;
    this.btnSync = btnSync;
    this.loadingAnimation = loadingAnimation;
    this.loadingDescription = loadingDescription;
    this.subtitle = subtitle;
    this.syncConstraintLayout = syncConstraintLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressbookSyncLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressbookSyncLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflated root gets layout parameters suited to it.
    // Attaching is done separately, so the returned view is always the layout root. With
    // attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.addressbook_sync_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressbookSyncLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first view
    // that was not found. Reaching the return means all six looked-up children were present.
    missingId: {
      id = R.id.btnExport;
      Button btnExport = ViewBindings.findChildViewById(rootView, id);
      if (btnExport == null) {
        break missingId;
      }

      id = R.id.btnSync;
      Button btnSync = ViewBindings.findChildViewById(rootView, id);
      if (btnSync == null) {
        break missingId;
      }

      id = R.id.loadingAnimation;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.loadingDescription;
      TextView loadingDescription = ViewBindings.findChildViewById(rootView, id);
      if (loadingDescription == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout; id is not touched because
      // no lookup happens here.
      ConstraintLayout syncConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new AddressbookSyncLayoutBinding((ConstraintLayout) rootView, btnExport, btnSync,
          loadingAnimation, loadingDescription, subtitle, syncConstraintLayout, title);
    }
    // Example: if btnSync is absent, id is still R.id.btnSync here, and the message ends with that
    // ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
