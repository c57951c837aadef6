/*
 * Holds typed references to the five views of a drawer_menu_item row, along with the
 * DrawerMenuItem the row shows and the DrawerMenuAdapter click listener, and offers static
 * factories that return a bound row. inflate creates the row from R.layout.drawer_menu_item,
 * optionally inside a parent, and bind wraps a row view that already exists. Both hand off to
 * ViewDataBinding with the default DataBindingUtil component unless one is given.
 * DrawerMenuItemBindingImpl implements the two setters and decides how the variables reach the
 * views.
 */
package com.bratetix.mycomelit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratetix.mycomelit.R;
import com.bratetix.mycomelit.ui.main.DrawerMenuAdapter;
import com.bratetix.mycomelit.ui.main.navigation.DrawerMenuItem;

public abstract class DrawerMenuItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView menuChildren;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final ConstraintLayout menuItem;

  @NonNull
  public final ImageView menuNews;

  @NonNull
  public final TextView menuTitle;

  /**
   * The row's data; getItem returns whatever the last setItem stored, or null before any call.
   */
  @Bindable
  protected DrawerMenuItem mItem;

  /**
   * Receives the row's clicks; getClickListener returns the value the last setClickListener
   * stored.
   */
  @Bindable
  protected DrawerMenuAdapter.DrawerMenuItemClickListener mClickListener;

  protected DrawerMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView menuChildren, ImageView menuIcon, ConstraintLayout menuItem, ImageView menuNews,
      TextView menuTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuChildren = menuChildren;
    this.menuIcon = menuIcon;
    this.menuItem = menuItem;
    this.menuNews = menuNews;
    this.menuTitle = menuTitle;
  }

  public abstract void setItem(@Nullable DrawerMenuItem item);

  @Nullable
  public DrawerMenuItem getItem() {
    return mItem;
  }

  public abstract void setClickListener(
      @Nullable DrawerMenuAdapter.DrawerMenuItemClickListener clickListener);

  @Nullable
  public DrawerMenuAdapter.DrawerMenuItemClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static DrawerMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, the parent only supplies layout params and the caller adds the
    // row itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DrawerMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DrawerMenuItemBinding>inflateInternal(inflater, R.layout.drawer_menu_item, root, attachToRoot, component);
  }

  @NonNull
  public static DrawerMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DrawerMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DrawerMenuItemBinding>inflateInternal(inflater, R.layout.drawer_menu_item, null, false, component);
  }

  public static DrawerMenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DrawerMenuItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated drawer_menu_item layout, or the cast to
    // DrawerMenuItemBinding fails.
    return (DrawerMenuItemBinding)bind(component, view, R.layout.drawer_menu_item);
  }
}
