/*
 * Keeps one text view, keypadSiteValue, in step with the site-name LiveData of an
 * AddDeviceViewModel. setViewModel and LiveData changes set bits in mDirtyFlags and request a
 * rebind; executeBindings takes and clears those bits, re-reads the LiveData, registers it again
 * in observer slot 0 and sets the text. The other mapped views are exposed but never written here.
 */
package com.bratetix.mycomelit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratetix.mycomelit.R;

public class DeviceFragmentAddDeviceBindingImpl extends DeviceFragmentAddDeviceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids go to indices 2 to 5. The root at index 0 and keypadSiteValue at index 1
        // are found through their tags, which is why only those two have their tags cleared below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.keypadName, 2);
        sViewsWithIds.put(R.id.keypadNameValue, 3);
        sViewsWithIds.put(R.id.keypadSite, 4);
        sViewsWithIds.put(R.id.syncOverlay, 5);
    }

    public DeviceFragmentAddDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5, one per mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DeviceFragmentAddDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the site-name LiveData in slot 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            );
        this.addDeviceLayout.setTag(null);
        this.keypadSiteValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x7 mask, so the first pass writes the text even before any
                // view model exists.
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
        // Accepts only id 9, the same id setViewModel announces; any other id returns false and
        // stores nothing.
        if (9 == variableId) {
            setViewModel((com.bratetix.mycomelit.ui.device.add.AddDeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.bratetix.mycomelit.ui.device.add.AddDeviceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot registered, so any other localFieldId reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSiteName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSiteName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSiteName, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and reports a change.
        if (fieldId == 0) {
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
        java.lang.String viewModelSiteNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSiteName = null;
        com.bratetix.mycomelit.ui.device.add.AddDeviceViewModel viewModel = mViewModel;

        // Every bit uses the same 0x7 mask, so a view-model swap (0x2), a LiveData change (0x1)
        // and invalidateAll (0x4) each re-read the LiveData and rewrite the text; for example, a
        // new site name sets 0x1, and 0x1 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                    // A null view model leaves both the LiveData and its value null, and that null
                    // string then goes to setText.
                    if (viewModel != null) {
                        // read viewModel.getSiteName()
                        viewModelSiteName = viewModel.getSiteName();
                    }
                    // Slot 0 here must match case 0 in onFieldChange, otherwise site-name changes
                    // would not mark the binding dirty.
                    updateLiveDataRegistration(0, viewModelSiteName);


                    if (viewModelSiteName != null) {
                        // read viewModel.getSiteName().getValue()
                        viewModelSiteNameGetValue = viewModelSiteName.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.keypadSiteValue, viewModelSiteNameGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getSiteName()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
