/*
 * Binds a privacy-policy layout to a PrivacyViewModel: four clickable views forward taps to the
 * view model, and two switches stay in two-way sync with its privacySwitch and
 * termsOfServiceSwitch LiveData. A long of dirty bits records what has changed; setViewModel, the
 * LiveData observers reached through onFieldChange, and invalidateAll set bits and request a
 * rebind, and executeBindings later clears them and updates only the affected views. Each click
 * listener carries a source id from 1 to 4, and _internalCallbackOnClick turns that id into one
 * view-model call. Each switch's inverse listener writes the checked state back into its LiveData.
 * The view model may be null at any time; every path checks it and then either does nothing or
 * shows the switches unchecked.
 */
package com.bratetix.mycomelit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratetix.mycomelit.R;

public class PrivacyPolicyFragmentBindingImpl extends PrivacyPolicyFragmentBinding implements com.bratetix.mycomelit.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry no binding expression to their slots in the bindings
        // array: titleTextView 7, labelErrorMessage 8, loading 9, guideline3 10. Slot 0 is the
        // root, and slots 1 to 6 hold the views that the constructor tags and wires.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleTextView, 7);
        sViewsWithIds.put(R.id.labelErrorMessage, 8);
        sViewsWithIds.put(R.id.loading, 9);
        sViewsWithIds.put(R.id.guideline3, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The number in each callback field's name does not match its source id: mCallback38 carries 1
     * (back), 39 carries 2 (general terms), 40 carries 3 (privacy link) and 41 carries 4 (OK
     * button), as set in the constructor.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener privacySwitchandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the user toggles privacySwitch and copies its checked state into
        // viewModel.privacySwitch, the reverse of the read done in executeBindings.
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



            // If the view model or its LiveData is null, the toggle is dropped and the switch
            // simply shows a state that no model holds.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPrivacySwitch = viewModel.getPrivacySwitch();

                viewModelPrivacySwitchJavaLangObjectNull = (viewModelPrivacySwitch) != (null);
                if (viewModelPrivacySwitchJavaLangObjectNull) {




                    // Setting the value fires the observer registered in slot 0, which sets dirty
                    // bit 0x1 and leads to a rebind that writes the same value back to the switch.
                    viewModelPrivacySwitch.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back for termsOfServiceSwitch, ending in viewModel.termsOfServiceSwitch.setValue,
     * which then comes back through observer slot 1 and dirty bit 0x2.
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

    /**
     * mapBindings walks the inflated tree into an array of 11 slots, indices 0 to 10, matching the
     * highest slot used in sViewsWithIds.
     */
    public PrivacyPolicyFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PrivacyPolicyFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed-field slots: 0 for privacySwitch and 1 for
        // termsOfServiceSwitch. The fourth view argument is null, so that field stays null with
        // this layout.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.ImageView) null
            , (android.widget.TextView) bindings[8]
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[6]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[4]
            , (android.widget.Switch) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags on the wired views once they have been captured in fields.
        this.backImageView.setTag(null);
        this.generalTermsLink.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.privacyLink.setTag(null);
        this.privacyOkButton.setTag(null);
        this.privacySwitch.setTag(null);
        this.termsOfServiceSwitch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new com.bratetix.mycomelit.generated.callback.OnClickListener(this, 2);
        mCallback40 = new com.bratetix.mycomelit.generated.callback.OnClickListener(this, 3);
        mCallback38 = new com.bratetix.mycomelit.generated.callback.OnClickListener(this, 1);
        mCallback41 = new com.bratetix.mycomelit.generated.callback.OnClickListener(this, 4);
        // Replaces the all-ones starting flags with 0x8 and schedules the first executeBindings,
        // which attaches every listener and reads both switches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are overwritten. That loses
                // nothing: 0x8 lies inside both the 0xd and 0xe masks, so a full pass re-reads
                // both switches anyway.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted; it is routed to setViewModel, and every other id returns
        // false so the caller knows the variable was not taken. A value of the wrong type fails
        // the cast with ClassCastException.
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
            // Bit 0x4 falls inside both switch masks, so the next pass re-reads both switches from
            // the new model and moves both LiveData observers onto its objects.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings.
        // Unknown slots return false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPrivacySwitch((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTermsOfServiceSwitch((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPrivacySwitch(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPrivacySwitch, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true to ask for a rebind; any other fieldId is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelTermsOfServiceSwitch(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelTermsOfServiceSwitch, int fieldId) {
        // Same check for the terms LiveData, which sets bit 0x2.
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
        // Copying and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being wiped.
        long dirtyFlags = 0;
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

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 and 0x8 combined. If only the terms LiveData changed, the flags are
            // 0x2: 0x2 & 0xd is 0, so this block is skipped, and 0x2 & 0xe is 0x2, so only the
            // terms switch is re-read.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read viewModel != null ? viewModel.privacySwitch : null
                    viewModelPrivacySwitch = ((viewModel) != (null)) ? viewModel.getPrivacySwitch() : null;
                    // Points observer slot 0 at the current LiveData, or at nothing when the view
                    // model is null, so later changes to it reach onFieldChange. A null LiveData
                    // or null value unboxes to false.
                    updateLiveDataRegistration(0, viewModelPrivacySwitch);


                    // read viewModel.privacySwitch.getValue()
                    viewModelPrivacySwitchGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPrivacySwitch != null ? viewModelPrivacySwitch.getValue() : null);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.privacySwitch.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPrivacySwitchGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPrivacySwitchGetValueBoolean);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    // read viewModel != null ? viewModel.termsOfServiceSwitch : null
                    viewModelTermsOfServiceSwitch = ((viewModel) != (null)) ? viewModel.getTermsOfServiceSwitch() : null;
                    // Same registration for slot 1, the terms LiveData.
                    updateLiveDataRegistration(1, viewModelTermsOfServiceSwitch);


                    // read viewModel.termsOfServiceSwitch.getValue()
                    viewModelTermsOfServiceSwitchGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTermsOfServiceSwitch != null ? viewModelTermsOfServiceSwitch.getValue() : null);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.termsOfServiceSwitch.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTermsOfServiceSwitchGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTermsOfServiceSwitchGetValueBoolean);
            }
        }

        // Bit 0x8 is set only by invalidateAll, so click and checked listeners are attached on
        // full passes and left in place otherwise.
        if ((dirtyFlags & 0x8L) != 0) {

            this.backImageView.setOnClickListener(mCallback38);
            this.generalTermsLink.setOnClickListener(mCallback39);
            this.privacyLink.setOnClickListener(mCallback40);
            this.privacyOkButton.setOnClickListener(mCallback41);
            // Passing a null OnCheckedChangeListener together with the inverse listener means a
            // user toggle goes only to the LiveData write-back.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.privacySwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, privacySwitchandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.termsOfServiceSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, termsOfServiceSwitchandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Pushes the model value into the switch; a null model shows it unchecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.privacySwitch, androidxDatabindingViewDataBindingSafeUnboxViewModelPrivacySwitchGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.termsOfServiceSwitch, androidxDatabindingViewDataBindingSafeUnboxViewModelTermsOfServiceSwitchGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.bratetix.mycomelit.ui.privacy.PrivacyViewModel viewModel = mViewModel;



        // Each case calls the view model only when it is non-null, so taps before setViewModel, or
        // after it is set to null, do nothing. Source ids outside 1 to 4 fall through the switch
        // and are ignored.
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
