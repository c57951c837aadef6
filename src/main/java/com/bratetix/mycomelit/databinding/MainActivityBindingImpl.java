/*
 * Connects the main activity layout to a MainViewModel and to two nested bindings: one for the
 * toolbar include and one for the drawer header include. Invalidation, pending-binding checks and
 * the lifecycle owner are all passed down to both nested bindings. Each executeBindings pass hands
 * the view model to the header binding and then flushes both children, so the parent and its
 * includes update in one pass. mDirtyFlags uses 0x1 for a new view model and 0x2 for full
 * invalidation.
 */
package com.bratetix.mycomelit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bratetix.mycomelit.R;

public class MainActivityBindingImpl extends MainActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the drawer layout, 1 and 3 are the LinearLayouts holding the includes,
        // 2 and 4 are their nested bindings, and 5 to 7 are the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The include tagged toolbar inside slot 1's view is bound with R.layout.toolbar, and its
        // binding is stored in slot 2. The drawer_header include below works the same way for
        // slots 3 and 4.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {R.layout.toolbar});
        sIncludes.setIncludes(3, 
            new String[] {"drawer_header"},
            new int[] {4},
            new int[] {R.layout.drawer_header});
        sViewsWithIds = new SparseIntArray();
        // Slots 5, 6 and 7 match the NavigationView, RecyclerView and TextView casts in the
        // constructor.
        sViewsWithIds.put(R.id.nav_drawer, 5);
        sViewsWithIds.put(R.id.drawerRecyclerView, 6);
        sViewsWithIds.put(R.id.footerVersion, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @Nullable
    private final com.bratetix.mycomelit.databinding.ToolbarBinding mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView31;
    @Nullable
    private final com.bratetix.mycomelit.databinding.DrawerHeaderBinding mboundView3;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public MainActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.navigation.NavigationView) bindings[5]
            );
        this.drawerLayout.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[1];
        this.mboundView11.setTag(null);
        this.mboundView1 = (com.bratetix.mycomelit.databinding.ToolbarBinding) bindings[2];
        // Makes the toolbar binding a child of this one, so its pending work is run from this
        // binding's passes; the header binding is registered the same way.
        setContainedBinding(this.mboundView1);
        this.mboundView31 = (android.widget.LinearLayout) bindings[3];
        this.mboundView31.setTag(null);
        this.mboundView3 = (com.bratetix.mycomelit.databinding.DrawerHeaderBinding) bindings[4];
        setContainedBinding(this.mboundView3);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-invalidation bit, then invalidates both includes so they also redo
                // all their bindings in the next pass.
                mDirtyFlags = 0x2L;
        }
        mboundView1.invalidateAll();
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in a child counts as pending here, since this binding's executeBindings is
        // what flushes the children.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 9 is the id setViewModel announces with notifyPropertyChanged. Any other id returns
        // false, which tells the caller the variable is not part of this layout.
        if (9 == variableId) {
            setViewModel((com.bratetix.mycomelit.ui.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.bratetix.mycomelit.ui.main.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded to both includes so they use the same lifecycle owner as this binding.
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        // Read once so the header gets one consistent value in this pass. The 0x3 mask below
        // passes for a new view model (0x1) or a full invalidation (0x2), so the header also
        // receives null when no view model is set.
        com.bratetix.mycomelit.ui.main.MainViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.mboundView3.setHeaderViewModel(viewModel);
        }
        // Children run after the header has received its view model, so the header's own bindings
        // use the new value in this same pass.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView3);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
