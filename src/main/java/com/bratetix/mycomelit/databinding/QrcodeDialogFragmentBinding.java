/*
 * Holds the views of the qrcode_dialog_fragment layout, a LinearLayout root with a toolbar and a
 * code scanner view. The inflate methods inflate the layout and pass the root to bind, which looks
 * up both children by id and fails at once if either is absent.
 */
package com.bratetix.mycomelit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.budiyev.android.codescanner.CodeScannerView;
import com.bratetix.mycomelit.R;

public final class QrcodeDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar dialogToolbar;

  @NonNull
  public final CodeScannerView scannerView;

  private QrcodeDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar dialogToolbar, @NonNull CodeScannerView scannerView) {
    this.rootView = rootView;
    this.dialogToolbar = dialogToolbar;
    this.scannerView = scannerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrcodeDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrcodeDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout parameters, then adds the view
    // by hand when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.qrcode_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrcodeDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out with id still holding the missing view's
    // id.
    missingId: {
      id = R.id.dialogToolbar;
      Toolbar dialogToolbar = ViewBindings.findChildViewById(rootView, id);
      if (dialogToolbar == null) {
        break missingId;
      }

      id = R.id.scannerView;
      CodeScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      return new QrcodeDialogFragmentBinding((LinearLayout) rootView, dialogToolbar, scannerView);
    }
    // Turns the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
