/*
 * Exposes the views of the my_download_activity layout as typed fields and offers static factories
 * that either inflate that layout or attach to a view already inflated from it. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.my_download_activity, and every
 * bind overload ends in the base bind with the same layout id. The result is cast to this abstract
 * type, so callers never name the concrete class. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.bratetix.mycomelit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratetix.mycomelit.R;

/**
 * Abstract handle over the layout; a concrete subclass supplies the views through the constructor
 * and does the rebinding work.
 */
public abstract class MyDownloadActivityBinding extends ViewDataBinding {
  /**
   * Nullable because a concrete binding may pass null here, so check it before use.
   */
  @Nullable
  public final TextView labelMessageRegZ;

  @NonNull
  public final FrameLayout webFragmentContainer;

  @NonNull
  public final FrameLayout webFragmentDetail;

  /**
   * The three counts and views are handed in by the subclass after it has mapped the layout; this
   * class only stores them.
   */
  protected MyDownloadActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelMessageRegZ, FrameLayout webFragmentContainer,
      FrameLayout webFragmentDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelMessageRegZ = labelMessageRegZ;
    this.webFragmentContainer = webFragmentContainer;
    this.webFragmentDetail = webFragmentDetail;
  }

  /**
   * Uses the default binding component; when attachToRoot is true the inflated tree is added to
   * root.
   */
  @NonNull
  public static MyDownloadActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyDownloadActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to the library inflater with this layout's resource id, which decides which
    // concrete binding is built.
    return ViewDataBinding.<MyDownloadActivityBinding>inflateInternal(inflater, R.layout.my_download_activity, root, attachToRoot, component);
  }

  @NonNull
  public static MyDownloadActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyDownloadActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<MyDownloadActivityBinding>inflateInternal(inflater, R.layout.my_download_activity, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from my_download_activity rather than inflating a new
   * one.
   */
  public static MyDownloadActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyDownloadActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id; the cast assumes the view really came
    // from my_download_activity.
    return (MyDownloadActivityBinding)bind(component, view, R.layout.my_download_activity);
  }
}
