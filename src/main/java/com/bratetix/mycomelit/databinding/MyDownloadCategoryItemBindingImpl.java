/*
 * Concrete binding for a category row that copies the category string into its text view and turns
 * taps on the row container into a call to the view model. A dirty-flag long records what changed:
 * the two setters set bits 0x1 and 0x2, and invalidateAll sets 0x4. executeBindings takes and
 * clears the flags under the object lock and updates only the parts each bit affects. The click
 * listener is built once in the constructor and reads the current field values when it fires, so
 * replacing the view model or category needs no new listener.
 */
package com.bratetix.mycomelit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bratetix.mycomelit.R;
import com.bratetix.mycomelit.ui.download.CategoriesListViewModel;

public class MyDownloadCategoryItemBindingImpl extends MyDownloadCategoryItemBinding implements com.bratetix.mycomelit.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts; only the arrow, which binds no expression, needs a fixed slot from
        // its id.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.arrow, 2);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public MyDownloadCategoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: container at 0, categoryName at 1, arrow at 2, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MyDownloadCategoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Tags are cleared on views that carry binding expressions so they are not mapped again.
        this.categoryName.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.bratetix.mycomelit.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the initial or forced flag; it causes both the text and the click
                // listener to be applied.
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
        // Variable id 2 selects the category and id 9 the view model; any other id is rejected
        // with false.
        if (2 == variableId) {
            setCategory((String) variable);
        }
        else if (9 == variableId) {
            setViewModel((CategoriesListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCategory(@Nullable String Category) {
        this.mCategory = Category;
        synchronized(this) {
            // Setting only the category bit means the next bind refreshes the text and leaves the
            // listener alone.
            mDirtyFlags |= 0x1L;
        }
        // Observers listening for property 2 on this binding are told the category changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewModel(@Nullable CategoriesListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The view model bit is set, yet executeBindings tests no mask containing 0x2, so this
            // change alone updates no view; the click handler simply reads the new value later.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        // Copying and clearing the flags under the lock lets setters on other threads mark new
        // changes for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String category = mCategory;
        CategoriesListViewModel viewModel = mViewModel;

        // 0x5 covers category and initial: setCategory gives 0x1 and invalidateAll gives 0x4, and
        // both refresh the text.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryName, category);
        }
        // The listener is set only on initial or forced binds, since it never changes afterwards.
        if ((dirtyFlags & 0x4L) != 0) {
            this.container.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        java.lang.String category = mCategory;
        CategoriesListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // With no view model set the tap is ignored; a null category is still passed on when a
        // view model exists.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onClickCategory(category);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): category
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
