/*
 * Concrete binding for a document row: it writes the document's title, description and icon,
 * styles the container from the view model's selected-documents LiveData, and turns click and long
 * click into view model calls. Dirty bits are 0x1 for a change in the observed LiveData, 0x2 for
 * setDocument, 0x4 for setViewModel and 0x8 for a full invalidate. executeBindings takes and
 * clears these under the lock, re-reads the LiveData whenever any bit is set and re-registers it
 * in observed field slot 0, then updates only the views the set bits affect. The listeners read
 * the current fields when they fire.
 */
package com.bratetix.mycomelit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.bratetix.database.model.MyDownload;
import com.bratetix.mycomelit.R;
import com.bratetix.mycomelit.ui.download.DocumentsListViewModel;

public class MyDownloadDocumentItemBindingImpl extends MyDownloadDocumentItemBinding implements com.bratetix.mycomelit.generated.callback.OnClickListener.Listener, com.bratetix.mycomelit.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // menuChildren binds no expression, so it gets a fixed slot (4) from its id.
        sViewsWithIds.put(R.id.menuChildren, 4);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback36;
    private final android.view.View.OnLongClickListener mCallback37;

    public MyDownloadDocumentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: container 0, docIcon 1, docTitle 2, docDescription 3, menuChildren 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MyDownloadDocumentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed slot, used for the selected-documents
        // LiveData.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            );
        this.container.setTag(null);
        this.docDescription.setTag(null);
        this.docIcon.setTag(null);
        this.docTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback36 = new com.bratetix.mycomelit.generated.callback.OnClickListener(this, 1);
        mCallback37 = new com.bratetix.mycomelit.generated.callback.OnLongClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone still passes the 0xf and 0xa tests, so a full invalidate refreshes
                // every view and listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the document and id 9 the view model; other ids return false.
        if (4 == variableId) {
            setDocument((MyDownload) variable);
        }
        else if (9 == variableId) {
            setViewModel((DocumentsListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDocument(@Nullable MyDownload Document) {
        this.mDocument = Document;
        synchronized(this) {
            // Bit 0x2 refreshes the texts, the icon and the selection styling on the next bind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable DocumentsListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls outside 0xa, so a new view model re-reads the selection list and
            // restyles the row but leaves the texts untouched.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the LiveData registered in executeBindings; other ids are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedDocumentsList((LiveData<java.util.List<MyDownload>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedDocumentsList(LiveData<java.util.List<MyDownload>> ViewModelSelectedDocumentsList, int fieldId) {
        // Only fieldId 0, the whole-value change, marks the row dirty; returning true asks the
        // library to rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        // Flags are copied and cleared under the lock so changes made during this pass trigger
        // another one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<MyDownload> viewModelSelectedDocumentsListGetValue = null;
        com.bratetix.database.model.MyDownload document = mDocument;
        java.lang.String documentDescription = null;
        java.lang.String documentTitle = null;
        androidx.lifecycle.LiveData<java.util.List<MyDownload>> viewModelSelectedDocumentsList = null;
        DocumentsListViewModel viewModel = mViewModel;

        // 0xf is the union of all four bits, so any change enters this block.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xa is document or full invalidate; a document of null leaves both strings null,
            // which clears the texts.
            if ((dirtyFlags & 0xaL) != 0) {

                    if (document != null) {
                        // read document.title
                        documentTitle = document.getTitle();
                        // read document.description
                        documentDescription = document.getDescription();
                    }
            }
            // The list is re-read on any change so the registration below always tracks the
            // current view model's LiveData.
            if (viewModel != null) {
                // read viewModel.getSelectedDocumentsList()
                viewModelSelectedDocumentsList = viewModel.getSelectedDocumentsList();
            }

            // Registration must run before the value is read so later LiveData changes reach
            // onFieldChange; passing null drops any earlier registration.
            updateLiveDataRegistration(0, viewModelSelectedDocumentsList);


            // A null LiveData leaves the selection value null, which is still passed to
            // updateSelectionUI.
            if (viewModelSelectedDocumentsList != null) {
                // read viewModel.getSelectedDocumentsList().getValue()
                viewModelSelectedDocumentsListGetValue = viewModelSelectedDocumentsList.getValue();
            }
        }
        // Listeners are attached once, on the initial or forced bind, because the objects never
        // change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.container.setOnClickListener(mCallback36);
            this.container.setOnLongClickListener(mCallback37);
        }
        if ((dirtyFlags & 0xfL) != 0) {
                // Runs on any change, for example 0x1 from the LiveData alone, so selection
                // styling follows both the row's document and the current selection.
                com.bratetix.mycomelit.ui.download.DocumentsListAdapter.updateSelectionUI(this.container, document, viewModelSelectedDocumentsListGetValue);
        }
        // Texts and icon change only with the document or a full invalidate, as they depend on
        // nothing else.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.docDescription, documentDescription);
            com.bratetix.mycomelit.ui.download.adapter.DocumentIconBindingAdapter.setDocumentIcon(this.docIcon, document);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.docTitle, documentTitle);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.bratetix.database.model.MyDownload document = mDocument;
        DocumentsListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onClickDocument(document);
        }
    }
    /**
     * Returns whatever onLongClickDocument reports; with no view model it returns false, so the
     * long press is not consumed.
     */
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        com.bratetix.database.model.MyDownload document = mDocument;
        DocumentsListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        boolean viewModelOnLongClickDocumentDocument = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModelOnLongClickDocumentDocument = viewModel.onLongClickDocument(document);
        }
        return viewModelOnLongClickDocumentDocument;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedDocumentsList
        flag 1 (0x2L): document
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
