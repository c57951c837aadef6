/*
 * Defines typed access to the views of the category list screen and one bindable
 * CategoriesListViewModel variable. Its static factories either inflate
 * my_download_fragment_categories_list through ViewDataBinding.inflateInternal or wrap an existing
 * view through the base bind, always returning this abstract type. The setter is abstract so a
 * concrete subclass can record the change and schedule a rebind, while the getter returns the
 * stored field directly.
 */
package com.bratetix.mycomelit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bratetix.mycomelit.R;
import com.bratetix.mycomelit.ui.download.CategoriesListViewModel;

/**
 * Abstract handle for the categories screen; views are resolved once by the subclass and stay
 * final for the binding's lifetime.
 */
public abstract class MyDownloadFragmentCategoriesListBinding extends ViewDataBinding {
  /**
   * A LottieAnimationView resolved from the layout.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView desc2;

  /**
   * A container in the layout that holds its own child views, as distinct from the list below.
   */
  @NonNull
  public final LinearLayout noDownloadsLayout;

  /**
   * The list the caller fills with category rows, typically through an adapter it attaches itself.
   */
  @NonNull
  public final RecyclerView recyclerViewCt;

  /**
   * Bindable so that expressions in the layout can read it; the stored field is what the getter
   * returns.
   */
  @Bindable
  protected CategoriesListViewModel mCategoriesListViewModel;

  /**
   * The subclass passes the resolved views in the order the parameters list them, plus its
   * observed-field count.
   */
  protected MyDownloadFragmentCategoriesListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animationView, TextView desc, TextView desc2,
      LinearLayout noDownloadsLayout, RecyclerView recyclerViewCt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.desc = desc;
    this.desc2 = desc2;
    this.noDownloadsLayout = noDownloadsLayout;
    this.recyclerViewCt = recyclerViewCt;
  }

  /**
   * Implementations must store the value and schedule a rebind so expressions using it are
   * reevaluated.
   */
  public abstract void setCategoriesListViewModel(@Nullable CategoriesListViewModel categoriesListViewModel);

  @Nullable
  public CategoriesListViewModel getCategoriesListViewModel() {
    return mCategoriesListViewModel;
  }

  /**
   * Inflates with the default component; when attachToRoot is true the screen is added to root
   * right away.
   */
  @NonNull
  public static MyDownloadFragmentCategoriesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyDownloadFragmentCategoriesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The resource id passed here decides which concrete binding the library constructs.
    return ViewDataBinding.<MyDownloadFragmentCategoriesListBinding>inflateInternal(inflater, R.layout.my_download_fragment_categories_list, root, attachToRoot, component);
  }

  @NonNull
  public static MyDownloadFragmentCategoriesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, the usual form when the caller returns the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyDownloadFragmentCategoriesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyDownloadFragmentCategoriesListBinding>inflateInternal(inflater, R.layout.my_download_fragment_categories_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static MyDownloadFragmentCategoriesListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyDownloadFragmentCategoriesListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having come from my_download_fragment_categories_list.
    return (MyDownloadFragmentCategoriesListBinding)bind(component, view, R.layout.my_download_fragment_categories_list);
  }
}
