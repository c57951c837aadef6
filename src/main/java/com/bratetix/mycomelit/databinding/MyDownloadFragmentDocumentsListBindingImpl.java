/*
 * Fills a RecyclerView with MyDownload items taken from a DocumentsListViewModel, and refreshes it
 * when the view model or its documentsList ObservableField changes. The field is watched through
 * local field slot 0. Its change events go through onFieldChange, which sets a dirty bit so the
 * base class schedules a rebind. executeBindings then re-reads the list, moves the watch to the
 * current field object, and passes the list to DocumentsListAdapter.populateRecyclerView. The bits
 * are 0x1 for the field's contents, 0x2 for a new view model and 0x4 for full invalidation.
 */
package com.bratetix.mycomelit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bratetix.mycomelit.BR;

public class MyDownloadFragmentDocumentsListBindingImpl extends MyDownloadFragmentDocumentsListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both tables are null: this layout has no includes, and its two views (the root in slot 0
        // and the RecyclerView in slot 1) need no id table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public MyDownloadFragmentDocumentsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, for the root FrameLayout and the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MyDownloadFragmentDocumentsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-invalidation bit 0x4 passes the 0x7 mask by itself, so the first pass
                // reads the list and fills the RecyclerView.
                mDirtyFlags = 0x4L;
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
        // Id 5 is the id setDocumentsListViewModel announces. Other ids return false, telling the
        // caller the variable is not in this layout.
        if (5 == variableId) {
            setDocumentsListViewModel((com.bratetix.mycomelit.ui.download.DocumentsListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDocumentsListViewModel(@Nullable com.bratetix.mycomelit.ui.download.DocumentsListViewModel DocumentsListViewModel) {
        this.mDocumentsListViewModel = DocumentsListViewModel;
        synchronized(this) {
            // Marks the view model bit. The next pass reads the list from the new view model and
            // moves the watch to its field, or passes null if the view model is null.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only watched field; any other slot returns false and triggers no
            // rebind.
            case 0 :
                return onChangeDocumentsListViewModelDocumentsList((androidx.databinding.ObservableField<java.util.List<com.bratetix.database.model.MyDownload>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDocumentsListViewModelDocumentsList(androidx.databinding.ObservableField<java.util.List<com.bratetix.database.model.MyDownload>> DocumentsListViewModelDocumentsList, int fieldId) {
        // ObservableField.set notifies with BR._all, so storing a new list sets 0x1 and returning
        // true requests a rebind. Notifications for other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.bratetix.database.model.MyDownload> documentsListViewModelDocumentsListGet = null;
        com.bratetix.mycomelit.ui.download.DocumentsListViewModel documentsListViewModel = mDocumentsListViewModel;
        // Locals default to null, so a missing view model or field gives the adapter a null list.
        androidx.databinding.ObservableField<java.util.List<com.bratetix.database.model.MyDownload>> documentsListViewModelDocumentsList = null;

        // Any of the three bits re-reads the list. For example, a new list on the field gives
        // flags 0x1, and 0x1 & 0x7 = 0x1, so the RecyclerView is refilled.
        if ((dirtyFlags & 0x7L) != 0) {



                if (documentsListViewModel != null) {
                    // read documentsListViewModel.documentsList
                    documentsListViewModelDocumentsList = documentsListViewModel.getDocumentsList();
                }
                // Moves watch slot 0 to the current field object, so the old view model's field
                // stops triggering rebinds; passing null just empties the slot.
                updateRegistration(0, documentsListViewModelDocumentsList);


                if (documentsListViewModelDocumentsList != null) {
                    // read documentsListViewModel.documentsList.get()
                    documentsListViewModelDocumentsListGet = documentsListViewModelDocumentsList.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            com.bratetix.mycomelit.ui.download.DocumentsListAdapter.populateRecyclerView(this.recyclerView, documentsListViewModelDocumentsListGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): documentsListViewModel.documentsList
        flag 1 (0x2L): documentsListViewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
