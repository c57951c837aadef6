/*
 * Base type for the documents list layout binding. It exposes the RecyclerView and a bindable
 * DocumentsListViewModel, and leaves setDocumentsListViewModel to the concrete subclass. Its
 * static inflate and bind entry points go through ViewDataBinding for
 * R.layout.my_download_fragment_documents_list and cast the result to this type.
 */
package com.bratetix.mycomelit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.mycomelit.R;
import com.bratetix.mycomelit.ui.download.DocumentsListViewModel;

public abstract class MyDownloadFragmentDocumentsListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Written only by the subclass's setter; getDocumentsListViewModel returns null until a view
   * model is supplied.
   */
  @Bindable
  protected DocumentsListViewModel mDocumentsListViewModel;

  protected MyDownloadFragmentDocumentsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    // _localFieldCount sizes the base class's table of watched observables;
    // MyDownloadFragmentDocumentsListBindingImpl passes 1, for the documents list field.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setDocumentsListViewModel(@Nullable DocumentsListViewModel documentsListViewModel);

  @Nullable
  public DocumentsListViewModel getDocumentsListViewModel() {
    return mDocumentsListViewModel;
  }

  @NonNull
  public static MyDownloadFragmentDocumentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads supply the default binding component and then call the
    // deprecated overloads, which do the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyDownloadFragmentDocumentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding, adding the view to root only when attachToRoot
    // is true.
    return ViewDataBinding.<MyDownloadFragmentDocumentsListBinding>inflateInternal(inflater, R.layout.my_download_fragment_documents_list, root, attachToRoot, component);
  }

  @NonNull
  public static MyDownloadFragmentDocumentsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyDownloadFragmentDocumentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, nothing is attached, and the caller must add the returned root view to a
    // container.
    return ViewDataBinding.<MyDownloadFragmentDocumentsListBinding>inflateInternal(inflater, R.layout.my_download_fragment_documents_list, null, false, component);
  }

  public static MyDownloadFragmentDocumentsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyDownloadFragmentDocumentsListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout without inflating it again.
    return (MyDownloadFragmentDocumentsListBinding)bind(component, view, R.layout.my_download_fragment_documents_list);
  }
}
