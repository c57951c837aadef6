/*
 * Binds the landscape update-profile layout to an UpdateProfileViewModel. It shows the view
 * model's country and user-type strings, shows or hides those two views from two Boolean LiveData
 * values, and forwards four clicks to view-model actions. State flows through mDirtyFlags: setters
 * and LiveData changes set bits, requestRebind schedules executeBindings, and executeBindings
 * clears the bits and refreshes only the views whose masks match. Clicks go through four
 * OnClickListener wrappers that carry source ids 1 to 4 back into _internalCallbackOnClick.
 */
package com.bratetix.mycomelit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bratetix.mycomelit.R;

/**
 * Implements the click Listener so the four OnClickListener wrappers it creates call back into its
 * own _internalCallbackOnClick.
 */
public class UpdateProfileFragmentBindingLandImpl extends UpdateProfileFragmentBinding implements com.bratetix.mycomelit.generated.callback.OnClickListener.Listener {

    /**
     * Null: no included layouts are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expressions get fixed slots: labelErrorMessage at 5 and
        // loading at 6, the last two of the seven slots mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.labelErrorMessage, 5);
        sViewsWithIds.put(R.id.loading, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback46;
    @Nullable
    private final android.view.View.OnClickListener mCallback48;
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public UpdateProfileFragmentBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a seven-slot array from the root: the root LinearLayout at 0, the
        // tagged views at 1 to 4, and the id-only views at 5 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private UpdateProfileFragmentBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of LiveData slots this binding observes, matching slots 0 and 1 in
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[6]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags mapBindings used to locate the bound views, which leaves each tag free
        // for other code.
        this.backImageView.setTag(null);
        this.country.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.updateProfile.setTag(null);
        this.userType.setTag(null);
        setRootTag(root);
        // listeners
        mCallback46 = new com.bratetix.mycomelit.generated.callback.OnClickListener(this, 1);
        // Each wrapper carries its source id back to _internalCallbackOnClick: 1 for the back
        // image, 2 for user type, 3 for country and 4 for the update button, as wired in
        // executeBindings.
        mCallback48 = new com.bratetix.mycomelit.generated.callback.OnClickListener(this, 2);
        mCallback49 = new com.bratetix.mycomelit.generated.callback.OnClickListener(this, 3);
        mCallback50 = new com.bratetix.mycomelit.generated.callback.OnClickListener(this, 4);
        // Sets the full-refresh bit and schedules the first executeBindings, which attaches the
        // listeners and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 is in every mask executeBindings tests
                // (0xc, 0xd, 0xe), so any other pending bits add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the moment any bit is set until executeBindings takes and clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 9 is accepted, as the view model; any other id leaves the binding unchanged and
        // returns false so the caller knows it was not handled.
        if (9 == variableId) {
            setViewModel((com.bratetix.mycomelit.ui.profile.UpdateProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.bratetix.mycomelit.ui.profile.UpdateProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in 0xc, 0xd and 0xe, so a new view model refreshes both texts, both
            // visibilities and both LiveData registrations; the listeners, which sit under 0x8
            // only, stay as they are.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for showCountry and 1
        // for showUserType; any other slot returns false and triggers nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowCountry((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShowUserType((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowCountry(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowCountry, int fieldId) {
        // Only fieldId 0 counts as a change; returning true lets the base class request a rebind,
        // while any other id sets no bit and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowUserType(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowUserType, int fieldId) {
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
        synchronized(this) {
            // Snapshot and clear happen under the same lock the setters use, so a change arriving
            // while views are updated sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDisplayCountry = null;
        int viewModelShowCountryViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelShowUserTypeGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowCountry = null;
        java.lang.String viewModelDisplayUserType = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowUserTypeGetValue = false;
        int viewModelShowUserTypeViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowUserType = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowCountryGetValue = false;
        java.lang.Boolean viewModelShowCountryGetValue = null;
        com.bratetix.mycomelit.ui.profile.UpdateProfileViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // Example: showCountry emits, so only 0x1 is set; 0x1 & 0xd is nonzero and this block
            // runs, while 0x1 & 0xc and 0x1 & 0xe are zero, so the text and user-type work is
            // skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showCountry
                        viewModelShowCountry = viewModel.getShowCountry();
                    }
                    // Points slot 0 at the current view model's LiveData and drops any earlier
                    // one; with no view model, null is passed and nothing is observed.
                    updateLiveDataRegistration(0, viewModelShowCountry);


                    // A null view model, LiveData or value reaches safeUnbox as null and becomes
                    // false, so the country view ends up GONE.
                    if (viewModelShowCountry != null) {
                        // read viewModel.showCountry.getValue()
                        viewModelShowCountryGetValue = viewModelShowCountry.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showCountry.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowCountryGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowCountryGetValue);
                if((dirtyFlags & 0xdL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelShowCountryGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showCountry.getValue()) ? View.VISIBLE : View.GONE
                    viewModelShowCountryViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelShowCountryGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The two strings are read once per view-model change or full refresh; LiveData
            // changes alone never re-read them, and a null view model leaves both null.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.displayCountry
                        viewModelDisplayCountry = viewModel.getDisplayCountry();
                        // read viewModel.displayUserType
                        viewModelDisplayUserType = viewModel.getDisplayUserType();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showUserType
                        viewModelShowUserType = viewModel.getShowUserType();
                    }
                    // Same as slot 0, for showUserType: a null value likewise leaves the user-type
                    // view GONE.
                    updateLiveDataRegistration(1, viewModelShowUserType);


                    if (viewModelShowUserType != null) {
                        // read viewModel.showUserType.getValue()
                        viewModelShowUserTypeGetValue = viewModelShowUserType.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showUserType.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowUserTypeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowUserTypeGetValue);
                if((dirtyFlags & 0xeL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelShowUserTypeGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showUserType.getValue()) ? View.VISIBLE : View.GONE
                    viewModelShowUserTypeViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelShowUserTypeGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            this.backImageView.setOnClickListener(mCallback46);
            // The listener fields are final and are attached only on the 0x8 pass the constructor
            // starts; later setViewModel calls don't reattach them, since each listener reads
            // mViewModel at click time.
            this.country.setOnClickListener(mCallback49);
            this.updateProfile.setOnClickListener(mCallback50);
            this.userType.setOnClickListener(mCallback48);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.country, viewModelDisplayCountry);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userType, viewModelDisplayUserType);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            this.country.setVisibility(viewModelShowCountryViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            this.userType.setVisibility(viewModelShowUserTypeViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mViewModel to a local first, so a concurrent setViewModel can't swap it
        // between the null check and the call; with no view model the click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.bratetix.mycomelit.ui.profile.UpdateProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.navigateBack();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.bratetix.mycomelit.ui.profile.UpdateProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openUserTypeSelect();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.bratetix.mycomelit.ui.profile.UpdateProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openCountrySelect();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.bratetix.mycomelit.ui.profile.UpdateProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.requestUpdate();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showCountry
        flag 1 (0x2L): viewModel.showUserType
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showCountry.getValue()) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showCountry.getValue()) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showUserType.getValue()) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showUserType.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
    //end
}
