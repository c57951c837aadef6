/*
 * Defines typed access to the views of a downloaded-document row and two bindable variables, a
 * MyDownload document and a DocumentsListViewModel. The static factories either inflate
 * my_download_document_item through ViewDataBinding.inflateInternal or wrap an existing view
 * through the base bind, always returning this abstract type. The setters are abstract so the
 * concrete subclass can record which inputs changed and schedule a rebind, while the getters
 * return the stored fields directly.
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

import com.bratetix.database.model.MyDownload;
import com.bratetix.mycomelit.R;
import com.bratetix.mycomelit.ui.download.DocumentsListViewModel;

/**
 * Abstract handle over a document row; the subclass fills the text and icon views and handles
 * click, long click and selection state.
 */
public abstract class MyDownloadDocumentItemBinding extends ViewDataBinding {
  /**
   * Root of the row; it receives click and long-click listeners and the selection styling.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView docDescription;

  @NonNull
  public final ImageView docIcon;

  @NonNull
  public final TextView docTitle;

  /**
   * Resolved from the layout by id, but no binding in this code writes to it.
   */
  @NonNull
  public final ImageView menuChildren;

  /**
   * The entry whose title, description and icon the row displays; null leaves the texts empty.
   */
  @Bindable
  protected MyDownload mDocument;

  /**
   * Supplies the selected documents and handles clicks; while null, clicks are ignored and long
   * clicks are not consumed.
   */
  @Bindable
  protected DocumentsListViewModel mViewModel;

  /**
   * The subclass passes the resolved views together with its count of observed fields.
   */
  protected MyDownloadDocumentItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, TextView docDescription, ImageView docIcon,
      TextView docTitle, ImageView menuChildren) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.docDescription = docDescription;
    this.docIcon = docIcon;
    this.docTitle = docTitle;
    this.menuChildren = menuChildren;
  }

  /**
   * Implementations must store the document and schedule a rebind so the texts and icon follow.
   */
  public abstract void setDocument(@Nullable MyDownload document);

  @Nullable
  public MyDownload getDocument() {
    return mDocument;
  }

  /**
   * Implementations must store the view model and schedule a rebind, because the selection state
   * depends on it.
   */
  public abstract void setViewModel(@Nullable DocumentsListViewModel viewModel);

  @Nullable
  public DocumentsListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent, the form used when the caller adds the view itself.
   */
  @NonNull
  public static MyDownloadDocumentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyDownloadDocumentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The resource id passed here decides which concrete binding the library constructs.
    return ViewDataBinding.<MyDownloadDocumentItemBinding>inflateInternal(inflater, R.layout.my_download_document_item, null, false, component);
  }

  @NonNull
  public static MyDownloadDocumentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adapter-style inflation into a parent; the default component is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyDownloadDocumentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyDownloadDocumentItemBinding>inflateInternal(inflater, R.layout.my_download_document_item, root, attachToRoot, component);
  }

  /**
   * Wraps a row view already inflated from this layout instead of inflating a new one.
   */
  public static MyDownloadDocumentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyDownloadDocumentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from my_download_document_item.
    return (MyDownloadDocumentItemBinding)bind(component, view, R.layout.my_download_document_item);
  }
}
