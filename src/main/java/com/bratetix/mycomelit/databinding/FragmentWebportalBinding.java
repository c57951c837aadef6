/*
 * Holds direct references to the web view and its overlay in the web portal layout, found once by
 * id. inflate creates the layout and hands its root to bind. bind fails at once, naming the
 * resource of the first required view it cannot find.
 */
package com.bratetix.mycomelit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.mycomelit.R;

public final class FragmentWebportalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final View webViewOverlay;

  private FragmentWebportalBinding(@NonNull FrameLayout rootView, @NonNull WebView webView,
      @NonNull View webViewOverlay) {
    this.rootView = rootView;
    this.webView = webView;
    this.webViewOverlay = webViewOverlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebportalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebportalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is what bind needs; attaching is then done by hand when asked.
    View root = inflater.inflate(R.layout.fragment_webportal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebportalBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id pointing at the view that
    // was missing, and the code after the block reports that name.
    missingId: {
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webViewOverlay;
      View webViewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (webViewOverlay == null) {
        break missingId;
      }

      // The cast requires the root of this layout to be a FrameLayout.
      return new FragmentWebportalBinding((FrameLayout) rootView, webView, webViewOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
