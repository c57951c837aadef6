/*
 * Shows a list of category names from a CategoriesListViewModel in a RecyclerView, and updates it
 * when either the view model or its categorieslist ObservableField changes. The field is watched
 * through local field slot 0. A change there reaches onFieldChange, which sets a dirty bit and
 * returns true so the base class schedules a rebind. executeBindings re-reads the field, moves the
 * watch to the current field object, and hands the list to
 * CategoriesListAdapter.populateRecyclerView. The bits are 0x1 for the field's contents, 0x2 for a
 * new view model and 0x4 for full invalidation.
 */
package com.bratetix.mycomelit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bratetix.mycomelit.BR;
import com.bratetix.mycomelit.R;

public class MyDownloadFragmentCategoriesListBindingImpl extends MyDownloadFragmentCategoriesListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These four views are found by id and placed in slots 2 to 5. Slot 0 holds the root
        // FrameLayout and slot 1 the RecyclerView.
        sViewsWithIds.put(R.id.noDownloadsLayout, 2);
        sViewsWithIds.put(R.id.animationView, 3);
        sViewsWithIds.put(R.id.desc, 4);
        sViewsWithIds.put(R.id.desc2, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public MyDownloadFragmentCategoriesListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the RecyclerView and the four views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MyDownloadFragmentCategoriesListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, which watches the view model's categorieslist ObservableField.
        super(bindingComponent, root, 1
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerViewCt.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit. It passes the 0x7 mask in executeBindings by
                // itself, so every bound value is re-read.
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
        if (1 == variableId) {
            setCategoriesListViewModel((com.bratetix.mycomelit.ui.download.CategoriesListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategoriesListViewModel(@Nullable com.bratetix.mycomelit.ui.download.CategoriesListViewModel CategoriesListViewModel) {
        this.mCategoriesListViewModel = CategoriesListViewModel;
        synchronized(this) {
            // Marks the view model bit. The next pass reads the list from the new view model, or
            // passes a null list if the view model is null.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only registered field; any other slot falls through and returns false.
            case 0 :
                return onChangeCategoriesListViewModelCategorieslist((androidx.databinding.ObservableField<java.util.List<java.lang.String>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCategoriesListViewModelCategorieslist(androidx.databinding.ObservableField<java.util.List<java.lang.String>> CategoriesListViewModelCategorieslist, int fieldId) {
        // Only whole-object notifications are handled. ObservableField.set reports BR._all, so
        // storing a new list sets 0x1, and returning true asks for a rebind.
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
        // Both start as null, so a missing view model or field ends up as a null list handed to
        // the adapter.
        androidx.databinding.ObservableField<java.util.List<java.lang.String>> categoriesListViewModelCategorieslist = null;
        java.util.List<java.lang.String> categoriesListViewModelCategorieslistGet = null;
        com.bratetix.mycomelit.ui.download.CategoriesListViewModel categoriesListViewModel = mCategoriesListViewModel;

        // Any of the three bits triggers both this re-read and the adapter call below. For
        // example, after a view model swap the flags are 0x2, and 0x2 & 0x7 = 0x2, which is
        // non-zero.
        if ((dirtyFlags & 0x7L) != 0) {



                if (categoriesListViewModel != null) {
                    // read categoriesListViewModel.categorieslist
                    categoriesListViewModelCategorieslist = categoriesListViewModel.getCategorieslist();
                }
                // Points watch slot 0 at the current field object, so swapping the view model
                // moves the listener off the old field; a null field just empties the slot.
                updateRegistration(0, categoriesListViewModelCategorieslist);


                if (categoriesListViewModelCategorieslist != null) {
                    // read categoriesListViewModel.categorieslist.get()
                    categoriesListViewModelCategorieslistGet = categoriesListViewModelCategorieslist.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            com.bratetix.mycomelit.ui.download.CategoriesListAdapter.populateRecyclerView(this.recyclerViewCt, categoriesListViewModelCategorieslistGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): categoriesListViewModel.categorieslist
        flag 1 (0x2L): categoriesListViewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
