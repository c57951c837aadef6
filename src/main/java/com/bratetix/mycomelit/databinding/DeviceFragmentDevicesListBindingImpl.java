/*
 * Builds the concrete devices-list binding. A static table assigns view ids to slots 2 to 19, and
 * mapBindings fills a twenty-slot array. Slot 0 holds the SwipeRefreshLayout root, slot 1 holds a
 * LinearLayout kept only as a private field, and slot 2 is wrapped in a nested binding for the
 * included layout. setVariable routes variable id 9 to setViewModel, which just stores the model.
 * The dirty flag marks a pending pass that executeBindings clears without updating any view.
 */
package com.bratetix.mycomelit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bratetix.mycomelit.R;

public class DeviceFragmentDevicesListBindingImpl extends DeviceFragmentDevicesListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 and 1 are absent because they are reached by position rather than by id. Every
        // listed number must stay below the 20 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.addOfflineAddressbook, 2);
        sViewsWithIds.put(R.id.coordinatoDeviceList, 3);
        sViewsWithIds.put(R.id.searchLayout, 4);
        sViewsWithIds.put(R.id.searchEditText, 5);
        sViewsWithIds.put(R.id.cleanSearch, 6);
        sViewsWithIds.put(R.id.nearbyDevicesContainer, 7);
        sViewsWithIds.put(R.id.newNearbyDevices, 8);
        sViewsWithIds.put(R.id.newDeviceTitle, 9);
        sViewsWithIds.put(R.id.newDeviceHint, 10);
        sViewsWithIds.put(R.id.gotoScan, 11);
        sViewsWithIds.put(R.id.noNearbyDevicesContainer, 12);
        sViewsWithIds.put(R.id.emptyAnimation, 13);
        sViewsWithIds.put(R.id.noNearbyDevices, 14);
        sViewsWithIds.put(R.id.availableDeviceText, 15);
        sViewsWithIds.put(R.id.availableDevicesRecyclerView, 16);
        sViewsWithIds.put(R.id.noAvailableDevice, 17);
        sViewsWithIds.put(R.id.availableAddressbookText, 18);
        sViewsWithIds.put(R.id.availableAddressbookRecyclerView, 19);
    }
    /**
     * LinearLayout found at slot 1 with no id in the table, so it has no public field and is held
     * only here.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public DeviceFragmentDevicesListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 20 covers slots 0 to 19. Adding a view means raising it and adding a
        // table entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private DeviceFragmentDevicesListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow superclass parameter order, not slot order. Slot 2 is not cast but passed
        // to AddOfflineAddressbookBtnBinding.bind when the slot is non-null, so the field holds a
        // nested binding; when the slot is empty the field receives null.
        super(bindingComponent, root, 0
            , bindings[2] != null ? com.bratetix.mycomelit.databinding.AddOfflineAddressbookBtnBinding.bind((android.view.View) bindings[2]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.EditText) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        // Clears the tags that mapBindings has already read from the root and slot 1. setRootTag
        // then stores this binding on root.
        this.swipeToRefresh.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings true until executeBindings runs. Here
                // the flags are assigned 0x2L rather than ORed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Same lock as the writers, so a flag set from another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is recognised, and its value is cast to DevicesListViewModel, so a
        // different type throws ClassCastException. Every other id returns false and leaves the
        // state unchanged.
        if (9 == variableId) {
            setViewModel((com.bratetix.mycomelit.ui.device.DevicesListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.bratetix.mycomelit.ui.device.DevicesListViewModel ViewModel) {
        // Stores the model for getViewModel only. It does not touch mDirtyFlags or call
        // requestRebind, and executeBindings reads nothing from it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, since the local field count is 0, so no change notification
        // arrives here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags. No view is written from mViewModel, so all view updates must
            // come from callers using the public fields.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
