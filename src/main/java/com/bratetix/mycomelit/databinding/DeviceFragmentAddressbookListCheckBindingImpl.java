/*
 * Builds the concrete list-check binding. The static table assigns nine view ids to slots 1 to 9.
 * mapBindings fills a ten-slot array whose slot 0 is the root CoordinatorLayout, and the private
 * constructor casts each slot into the matching superclass field. No variables or observed fields
 * exist, so the dirty-flag cycle only records that a pass is pending: invalidateAll sets a flag
 * and requests a rebind, and executeBindings clears it without touching any view.
 */
package com.bratetix.mycomelit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bratetix.mycomelit.R;

public class DeviceFragmentAddressbookListCheckBindingImpl extends DeviceFragmentAddressbookListCheckBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Every slot number must stay below the size 10 that the public constructor passes to
        // mapBindings. Slot 0 is left out of the table because it holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loadingAnimation, 1);
        sViewsWithIds.put(R.id.loadingText, 2);
        sViewsWithIds.put(R.id.resetModeContainer, 3);
        sViewsWithIds.put(R.id.textView2, 4);
        sViewsWithIds.put(R.id.textView3, 5);
        sViewsWithIds.put(R.id.imageView3, 6);
        sViewsWithIds.put(R.id.resolutionLocal, 7);
        sViewsWithIds.put(R.id.mismatchContinue, 8);
        sViewsWithIds.put(R.id.mismatchCancel, 9);
    }

    public DeviceFragmentAddressbookListCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DeviceFragmentAddressbookListCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in superclass parameter order, so the indices jump around. For example,
        // imageView3 comes from slot 6 and mismatchCancel from slot 9. Changing a table entry
        // means changing the matching cast here too.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the root's view tag once mapBindings has read it. setRootTag then stores this
        // binding on root.
        this.loadingContainer.setTag(null);
        setRootTag(root);
        // Leaves the flags nonzero, so the first scheduled pass runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flag, which is enough because hasPendingBindings
                // only checks for nonzero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the writers use, so a flag set on another thread is seen
            // here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments and returns true for every variable id, since this binding has no
        // variable to assign.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passed a local field count of 0, so no observable is registered and
        // nothing reports a change here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags because there are no expressions to evaluate. After this,
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
