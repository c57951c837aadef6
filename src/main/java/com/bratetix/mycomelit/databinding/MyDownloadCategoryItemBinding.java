/*
 * Defines the typed view fields and two bindable variables, a category string and a
 * CategoriesListViewModel, for one row of the category list. Factories either inflate
 * my_download_category_item through ViewDataBinding.inflateInternal or attach to an existing view
 * through the base bind, returning this abstract type. The setters are abstract so the concrete
 * subclass can mark its dirty flags and schedule a rebind, while the getters here simply read the
 * stored fields.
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
import com.bratetix.mycomelit.ui.download.CategoriesListViewModel;

/**
 * Abstract handle over a category row; the subclass owns dirty tracking and click dispatch.
 */
public abstract class MyDownloadCategoryItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final ConstraintLayout container;

  /**
   * The label shown for this row and also the value handed to the view model when the row is
   * clicked.
   */
  @Bindable
  protected String mCategory;

  /**
   * Receives row clicks; while it is null the row shows its text but clicks do nothing.
   */
  @Bindable
  protected CategoriesListViewModel mViewModel;

  /**
   * Views arrive already resolved by the subclass; no field here is null for this layout.
   */
  protected MyDownloadCategoryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrow, TextView categoryName, ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.categoryName = categoryName;
    this.container = container;
  }

  /**
   * Implementations must store the value and schedule a rebind so the text view catches up.
   */
  public abstract void setCategory(@Nullable String category);

  @Nullable
  public String getCategory() {
    return mCategory;
  }

  /**
   * Implementations must store the view model so the click handler can reach it later.
   */
  public abstract void setViewModel(@Nullable CategoriesListViewModel viewModel);

  @Nullable
  public CategoriesListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The usual path from a list adapter: inflate into the parent, usually with attachToRoot false.
   */
  @NonNull
  public static MyDownloadCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyDownloadCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyDownloadCategoryItemBinding>inflateInternal(inflater, R.layout.my_download_category_item, root, attachToRoot, component);
  }

  @NonNull
  public static MyDownloadCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyDownloadCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so layout parameters from the parent are not applied.
    return ViewDataBinding.<MyDownloadCategoryItemBinding>inflateInternal(inflater, R.layout.my_download_category_item, null, false, component);
  }

  /**
   * Attaches to a row view already inflated from this layout, for example a reused list item.
   */
  public static MyDownloadCategoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyDownloadCategoryItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having come from my_download_category_item.
    return (MyDownloadCategoryItemBinding)bind(component, view, R.layout.my_download_category_item);
  }
}
