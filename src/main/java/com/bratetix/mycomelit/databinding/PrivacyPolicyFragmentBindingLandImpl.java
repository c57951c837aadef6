/*
 * Binds a privacy-policy layout to a PrivacyViewModel through clickable views and two switches.
 * Taps on four views carry source ids 1 to 4 into _internalCallbackOnClick, which calls
 * navigateBack, openGeneralTerms, openPrivacyPolicy or accept on the view model. The privacySwitch
 * and termsOfServiceSwitch views are kept in two-way sync with the view model's LiveData of the
 * same names: the inverse listeners write user toggles into the LiveData, and executeBindings
 * writes LiveData values back into the switches. A long of dirty bits, set by setViewModel,
 * invalidateAll and the LiveData observers, decides which views each executeBindings pass touches.
 * A null view model is tolerated on every path.
 */
package com.bratetix.mycomelit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratetix.mycomelit.R;

public class PrivacyPolicyFragmentBindingLandImpl extends PrivacyPolicyFragmentBinding implements com.bratetix.mycomelit.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Gives the views without binding expressions fixed slots: titleTextView 7,
        // labelErrorMessage 8, loading 9. Slots 1 to 6 are the views wired below, and slot 0 is
        // the root.
        sViewsWithIds.put(R.id.titleTextView, 7);
        sViewsWithIds.put(R.id.labelErrorMessage, 8);
        sViewsWithIds.put(R.id.loading, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each callback's source id is set in the constructor: mCallback13 is 1 (imageView4, back),
     * mCallback14 is 2, mCallback15 is 3 and mCallback16 is 4 (OK button).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener privacySwitchandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on a user toggle of privacySwitch and stores isChecked into
        // viewModel.privacySwitch.
        @Override
        public void onChange() {
            // Inverse of viewModel.privacySwitch.getValue()
            //         is viewModel.privacySwitch.setValue((boolean) callbackArg_0)
            boolean callbackArg_0 = privacySwitch.isChecked();
            // viewModel
            com.bratetix.mycomelit.ui.privacy.PrivacyViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.privacySwitch
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPrivacySwitch = null;
            // viewModel.privacySwitch != null
            boolean viewModelPrivacySwitchJavaLangObjectNull = false;



            // With no view model or no LiveData, the toggle is not recorded anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPrivacySwitch = viewModel.getPrivacySwitch();

                viewModelPrivacySwitchJavaLangObjectNull = (viewModelPrivacySwitch) != (null);
                if (viewModelPrivacySwitchJavaLangObjectNull) {




                    // This setValue notifies observer slot 0, which marks bit 0x1; the resulting
                    // rebind sets the switch to the value it already shows.
                    viewModelPrivacySwitch.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Write-back for termsOfServiceSwitch into viewModel.termsOfServiceSwitch, echoed back through
     * observer slot 1 and bit 0x2.
     */
    private androidx.databinding.InverseBindingListener termsOfServiceSwitchandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.termsOfServiceSwitch.getValue()
            //         is viewModel.termsOfServiceSwitch.setValue((boolean) callbackArg_0)
            boolean callbackArg_0 = termsOfServiceSwitch.isChecked();
            // viewModel
            com.bratetix.mycomelit.ui.privacy.PrivacyViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.termsOfServiceSwitch
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelTermsOfServiceSwitch = null;
            // viewModel.termsOfServiceSwitch != null
            boolean viewModelTermsOfServiceSwitchJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelTermsOfServiceSwitch = viewModel.getTermsOfServiceSwitch();

                viewModelTermsOfServiceSwitchJavaLangObjectNull = (viewModelTermsOfServiceSwitch) != (null);
                if (viewModelTermsOfServiceSwitchJavaLangObjectNull) {




                    viewModelTermsOfServiceSwitch.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PrivacyPolicyFragmentBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 10 slots, indices 0 to 9, which covers the highest id slot, 9, used by
        // loading.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PrivacyPolicyFragmentBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 sets up observer slots 0 and 1. The first ImageView and the Guideline arguments
        // are null, so those fields stay null here, and imageView4 from slot 1 acts as the back
        // control.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) null
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) null
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[6]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[4]
            , (android.widget.Switch) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags on the wired views now that they are held in fields.
        this.generalTermsLink.setTag(null);
        this.imageView4.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.privacyLink.setTag(null);
        this.privacyOkButton.setTag(null);
        this.privacySwitch.setTag(null);
        this.termsOfServiceSwitch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.bratetix.mycomelit.generated.callback.OnClickListener(this, 3);
        mCallback13 = new com.bratetix.mycomelit.generated.callback.OnClickListener(this, 1);
        mCallback16 = new com.bratetix.mycomelit.generated.callback.OnClickListener(this, 4);
        mCallback14 = new com.bratetix.mycomelit.generated.callback.OnClickListener(this, 2);
        // Overwrites the all-ones start value with 0x8 and schedules the first pass, which
        // attaches listeners and reads both switches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough because 0x8 is inside both the 0xd and 0xe masks
                // and so already triggers every update.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero flag word means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 9 is the only one handled and goes to setViewModel; other ids return false.
        // A value of another type throws ClassCastException at the cast.
        if (9 == variableId) {
            setViewModel((com.bratetix.mycomelit.ui.privacy.PrivacyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.bratetix.mycomelit.ui.privacy.PrivacyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both switch masks, so the next pass re-reads both switches and
            // re-registers both observers against the new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the privacy LiveData and slot 1 the terms LiveData, matching the
        // updateLiveDataRegistration calls; other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPrivacySwitch((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTermsOfServiceSwitch((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPrivacySwitch(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPrivacySwitch, int fieldId) {
        // Only fieldId 0 marks bit 0x1 and asks for a rebind by returning true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelTermsOfServiceSwitch(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelTermsOfServiceSwitch, int fieldId) {
        // Only fieldId 0 marks bit 0x2 for the terms switch.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed in one locked step, so updates that arrive while views
        // are being set raise new bits and a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bratetix.mycomelit.ui.privacy.PrivacyViewModel viewModel = mViewModel;
        boolean viewModelTermsOfServiceSwitchGetValueBoolean = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelTermsOfServiceSwitch = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPrivacySwitch = null;
        boolean viewModelPrivacySwitchGetValueBoolean = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelTermsOfServiceSwitchGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPrivacySwitchGetValue = false;

        // 0xf covers all four bits: privacy LiveData, terms LiveData, view model and full
        // invalidation.
        if ((dirtyFlags & 0xfL) != 0) {


            // Example: after setViewModel the flags are 0x4; 0x4 & 0xd is 0x4 and 0x4 & 0xe is
            // 0x4, so both switches are read from the new model.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read viewModel != null ? viewModel.privacySwitch : null
                    viewModelPrivacySwitch = ((viewModel) != (null)) ? viewModel.getPrivacySwitch() : null;
                    // Moves observer slot 0 to the current privacy LiveData, or clears it when the
                    // model is null, where safeUnbox then yields false.
                    updateLiveDataRegistration(0, viewModelPrivacySwitch);


                    // read viewModel.privacySwitch.getValue()
                    viewModelPrivacySwitchGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPrivacySwitch != null ? viewModelPrivacySwitch.getValue() : null);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.privacySwitch.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPrivacySwitchGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPrivacySwitchGetValueBoolean);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    // read viewModel != null ? viewModel.termsOfServiceSwitch : null
                    viewModelTermsOfServiceSwitch = ((viewModel) != (null)) ? viewModel.getTermsOfServiceSwitch() : null;
                    // Observer slot 1 follows the current terms LiveData in the same way.
                    updateLiveDataRegistration(1, viewModelTermsOfServiceSwitch);


                    // read viewModel.termsOfServiceSwitch.getValue()
                    viewModelTermsOfServiceSwitchGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTermsOfServiceSwitch != null ? viewModelTermsOfServiceSwitch.getValue() : null);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.termsOfServiceSwitch.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTermsOfServiceSwitchGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTermsOfServiceSwitchGetValueBoolean);
            }
        }

        // Runs only after invalidateAll, so listeners are set up once per full invalidation rather
        // than on every change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.generalTermsLink.setOnClickListener(mCallback14);
            this.imageView4.setOnClickListener(mCallback13);
            this.privacyLink.setOnClickListener(mCallback15);
            this.privacyOkButton.setOnClickListener(mCallback16);
            // No plain OnCheckedChangeListener is installed; the inverse listener alone receives
            // toggles.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.privacySwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, privacySwitchandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.termsOfServiceSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, termsOfServiceSwitchandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Writes the unboxed privacy value into the switch; false when the model or value is
            // null.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.privacySwitch, androidxDatabindingViewDataBindingSafeUnboxViewModelPrivacySwitchGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Writes the unboxed terms value into termsOfServiceSwitch.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.termsOfServiceSwitch, androidxDatabindingViewDataBindingSafeUnboxViewModelTermsOfServiceSwitchGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.bratetix.mycomelit.ui.privacy.PrivacyViewModel viewModel = mViewModel;



        // Every case first checks the view model, so taps made while it is null are dropped. Ids
        // other than 1 to 4 match no case and do nothing.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.navigateBack();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openGeneralTerms();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openPrivacyPolicy();
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.accept();
                }
                break;
            }
        }
    }
}
