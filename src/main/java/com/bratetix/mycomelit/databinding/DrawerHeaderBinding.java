/*
 * Holds typed references to the views of the drawer_header layout and to the MainViewModel it is
 * bound with, and offers static factories that return a bound instance. The inflate overloads
 * build the view tree from R.layout.drawer_header, while bind wraps a tree that already exists.
 * Each one passes through ViewDataBinding with a component, which is the DataBindingUtil default
 * unless the caller supplies one. DrawerHeaderBindingImpl implements the setter and decides what
 * the variable does to the views.
 */
package com.bratetix.mycomelit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratetix.mycomelit.R;
import com.bratetix.mycomelit.component.AutofitTextView;
import com.bratetix.mycomelit.ui.main.MainViewModel;

public abstract class DrawerHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView always;

  @NonNull
  public final MotionLayout header;

  @NonNull
  public final ImageView with;

  @NonNull
  public final AutofitTextView you;

  /**
   * getHeaderViewModel reads this value back, and only the abstract setter writes it, so the
   * subclass decides whether a change causes a rebind.
   */
  @Bindable
  protected MainViewModel mHeaderViewModel;

  /**
   * The view arguments must come from the same inflated drawer_header tree whose root is _root; in
   * DrawerHeaderBindingImpl, header is that root MotionLayout.
   */
  protected DrawerHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView always, MotionLayout header, ImageView with, AutofitTextView you) {
    super(_bindingComponent, _root, _localFieldCount);
    this.always = always;
    this.header = header;
    this.with = with;
    this.you = you;
  }

  public abstract void setHeaderViewModel(@Nullable MainViewModel headerViewModel);

  @Nullable
  public MainViewModel getHeaderViewModel() {
    return mHeaderViewModel;
  }

  @NonNull
  public static DrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DrawerHeaderBinding>inflateInternal(inflater, R.layout.drawer_header, root, attachToRoot, component);
  }

  @NonNull
  public static DrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<DrawerHeaderBinding>inflateInternal(inflater, R.layout.drawer_header, null, false, component);
  }

  public static DrawerHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DrawerHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated drawer_header layout, because the cast relies on
    // the binding created for that layout id being a DrawerHeaderBinding.
    return (DrawerHeaderBinding)bind(component, view, R.layout.drawer_header);
  }
}
