/*
 * Concrete binding for my_download_activity that maps the inflated views into fixed slots and
 * forwards rebinding to an included toolbar binding. The constructor collects the views and the
 * nested binding through mapBindings, stores them and then schedules a first bind. The layout
 * declares no variables, so executeBindings does nothing for its own views and only drives the
 * child. Invalidation, pending-binding checks and the lifecycle owner are all passed through to
 * the toolbar so that both bindings stay in step.
 */
package com.bratetix.mycomelit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bratetix.mycomelit.R;

public class MyDownloadActivityBindingImpl extends MyDownloadActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot count of 4 must match the count given to mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Within the root view at slot 0, an included toolbar layout occupies slot 1 and produces
        // a nested binding rather than a plain view.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        // Views that carry ids but bind no expressions get fixed slots: the two containers land in
        // slots 2 and 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.webFragmentContainer, 2);
        sViewsWithIds.put(R.id.webFragmentDetail, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView01;
    @NonNull
    private final com.bratetix.mycomelit.databinding.ToolbarBinding mboundView0;

    public MyDownloadActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns an array of 4 entries indexed by the slot
        // numbers set up above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MyDownloadActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked (count 0), and labelMessageRegZ is passed as null, so
        // that field stays null in this binding.
        super(bindingComponent, root, 0
            , null
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            );
        this.mboundView0 = (com.bratetix.mycomelit.databinding.ToolbarBinding) bindings[1];
        // Registering the toolbar binding as contained lets the parent manage it as part of its
        // own binding cycle.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag on the root layout keeps it from being mistaken for a view that still
        // needs mapping.
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses; it stands for the initial or forced
                // rebind.
                mDirtyFlags = 0x1L;
        }
        // The toolbar must be invalidated too, or it would keep showing stale values after a full
        // refresh.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work while the toolbar has unbound changes.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar needs the same owner so any LiveData it observes follows the activity
        // lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
          return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before work starts, so a change made during binding
            // sets them again and is not lost.
            mDirtyFlags = 0;
        }
        // The only work is to run the toolbar's pending bindings.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
