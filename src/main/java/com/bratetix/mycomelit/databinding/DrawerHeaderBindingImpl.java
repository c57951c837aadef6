/*
 * Binds the drawer_header layout without any binding expressions. It finds the root MotionLayout
 * and three child views that have ids, stores the view model when asked, and clears its pending
 * state whenever a rebind runs. The constructor maps the views, tags the root as owned by this
 * binding, and schedules a first rebind through invalidateAll.
 */
package com.bratetix.mycomelit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;

import com.bratetix.mycomelit.R;
import com.bratetix.mycomelit.component.AutofitTextView;

public class DrawerHeaderBindingImpl extends DrawerHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Children are found by id and placed in array slots 1 to 3; slot 0 is the root header,
        // which is found by its binding tag, and that is why only header's tag is cleared
        // afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.with, 1);
        sViewsWithIds.put(R.id.you, 2);
        sViewsWithIds.put(R.id.always, 3);
    }

    private DrawerHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (MotionLayout) bindings[0]
            , (ImageView) bindings[1]
            , (AutofitTextView) bindings[2]
            );
        this.header.setTag(null);
        setRootTag(root);
        // Makes hasPendingBindings report true until the first executeBindings call.
        invalidateAll();
    }

    public DrawerHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only dirty bit this class uses, and any nonzero value means a rebind is
            // pending.
            mDirtyFlags = 0x2L;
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
        // 7 is the variable id for headerViewModel; any other id returns false, so callers know
        // this layout has no such variable.
        if (7 == variableId) {
            setHeaderViewModel((com.bratetix.mycomelit.ui.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setHeaderViewModel(@Nullable com.bratetix.mycomelit.ui.main.MainViewModel HeaderViewModel) {
        // Only stores the value: it sets no dirty bit and requests no rebind.
        this.mHeaderViewModel = HeaderViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
