/*
 * Exposes the seven views of the toolbar layout as public final fields, and offers static
 * factories that inflate that layout or bind a view that is already inflated. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.toolbar. The overloads without a
 * component argument supply DataBindingUtil's default component. No variables or observed fields
 * are declared, so the binding only holds view references.
 */
package com.bratetix.mycomelit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratetix.mycomelit.R;

public abstract class ToolbarBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar actionBarToolbar;

  @NonNull
  public final ImageView toolbarCustomAction1;

  @NonNull
  public final ImageView toolbarCustomAction2;

  @NonNull
  public final EditText toolbarEditText;

  @NonNull
  public final ImageView toolbarHelpAction;

  @NonNull
  public final ImageView toolbarLogo;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Receives views that the concrete subclass has already located. _localFieldCount is the number
   * of observable slots that subclass registers, which is zero for the toolbar.
   */
  protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar actionBarToolbar, ImageView toolbarCustomAction1, ImageView toolbarCustomAction2,
      EditText toolbarEditText, ImageView toolbarHelpAction, ImageView toolbarLogo,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarToolbar = actionBarToolbar;
    this.toolbarCustomAction1 = toolbarCustomAction1;
    this.toolbarCustomAction2 = toolbarCustomAction2;
    this.toolbarEditText = toolbarEditText;
    this.toolbarHelpAction = toolbarHelpAction;
    this.toolbarLogo = toolbarLogo;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated toolbar is added to root, and root, when given,
    // also supplies the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolbarBinding>inflateInternal(inflater, R.layout.toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the toolbar detached, without any parent layout params.
    return ViewDataBinding.<ToolbarBinding>inflateInternal(inflater, R.layout.toolbar, null, false, component);
  }

  /**
   * The view must be the root of a view tree inflated from R.layout.toolbar.
   */
  public static ToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToolbarBinding)bind(component, view, R.layout.toolbar);
  }
}
