/*
 * Keeps the register screen's views and its view model in step through a bitmask of dirty flags.
 * setViewModel and the LiveData observers for email, password and passwordCheck set bits;
 * requestRebind then leads to executeBindings. executeBindings takes and clears the mask under the
 * lock, rereads only the values whose bits are set and pushes them into the views. Text typed by
 * the user runs back through the inverse listeners into the view model. Clicks arrive at
 * _internalCallbackOnClick with the number their callback was built with. Each of these paths
 * reads mViewModel afresh and does nothing while it is null.
 */
package com.bratetix.mycomelit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bratetix.mycomelit.R;

/**
 * Binds a RegisterViewModel to the portrait register layout. The four text fields are two-way:
 * the view model fills them, and edits flow back to it. The four clickable views route to view
 * model methods through numbered click callbacks.
 */
public class RegisterFragmentBindingImpl extends RegisterFragmentBinding implements com.bratetix.mycomelit.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that have no binding expressions to their slots in the bindings array, 8
     * to 19; slots 0 to 7 hold the bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 8);
        sViewsWithIds.put(R.id.labelErrorMessage, 9);
        sViewsWithIds.put(R.id.passwordLayout, 10);
        sViewsWithIds.put(R.id.passwordVisibility, 11);
        sViewsWithIds.put(R.id.textView, 12);
        sViewsWithIds.put(R.id.passwordCheckLayout, 13);
        sViewsWithIds.put(R.id.passwordCheckVisibility, 14);
        sViewsWithIds.put(R.id.userTypeLayout, 15);
        sViewsWithIds.put(R.id.userTypeSelect, 16);
        sViewsWithIds.put(R.id.countryLayout, 17);
        sViewsWithIds.put(R.id.countrySelect, 18);
        sViewsWithIds.put(R.id.loading, 19);
    }
    /**
     * Built in the constructor; each listener passes its number on to _internalCallbackOnClick: 1
     * navigateBack, 2 openUserTypeSelect, 3 openCountrySelect, 4 requestRegister.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    // Inverse Binding Event Handlers

        private InverseBindingListener countryandroidTextAttrChanged = new InverseBindingListener() {
            // Runs on each text change of country and stores the text through setDisplayCountry;
            // when no view model is bound, the edit is dropped.
            @Override
            public void onChange() {
                // Inverse of viewModel.displayCountry
                //         is viewModel.setDisplayCountry((java.lang.String) callbackArg_0)
                java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(country);
                // localize variables for thread safety
                // viewModel.setDisplayCountry((java.lang.String) callbackArg_0)
                com.bratetix.mycomelit.ui.register.RegisterViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.setDisplayCountry(((java.lang.String) (callbackArg_0)));
                }
            }
        };
        /**
         * Like the country listener, but the text goes into the password LiveData, and it is
         * dropped when either the view model or that LiveData is null. Setting the LiveData can
         * reach its observer, which marks 0x4. The next pass then calls setText with the same
         * text, which TextViewBindingAdapter leaves alone, so the value does not loop.
         */
        private InverseBindingListener passwordandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.password.value
                //        is viewModel.password.setValue((java.lang.String) callbackArg_0)
                java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(password);
                // localize variables for thread safety
                // viewModel
                com.bratetix.mycomelit.ui.register.RegisterViewModel viewModel = mViewModel;
                // viewModel.password != null
                boolean viewModelPasswordJavaLangObjectNull = false;
                // viewModel.password
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelPassword = viewModel.getPassword();

                    viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                    if (viewModelPasswordJavaLangObjectNull) {




                        viewModelPassword.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        };
        /**
         * Mirrors the password listener for passwordCheck, whose observer marks flag 0x1.
         */
        private InverseBindingListener passwordCheckandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.passwordCheck.value
                //        is viewModel.passwordCheck.setValue((java.lang.String) callbackArg_0)
                java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordCheck);
                // localize variables for thread safety
                // viewModel.passwordCheck != null
                boolean viewModelPasswordCheckJavaLangObjectNull = false;
                // viewModel.passwordCheck
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPasswordCheck = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.bratetix.mycomelit.ui.register.RegisterViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelPasswordCheck = viewModel.getPasswordCheck();

                    viewModelPasswordCheckJavaLangObjectNull = (viewModelPasswordCheck) != (null);
                    if (viewModelPasswordCheckJavaLangObjectNull) {




                        viewModelPasswordCheck.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        };
        /**
         * Pushes the userType text into setDisplayUserType. This binding does not observe
         * displayUserType, so the write marks no dirty flag here.
         */
        private InverseBindingListener userTypeandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.displayUserType
                //         is viewModel.setDisplayUserType((java.lang.String) callbackArg_0)
                java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(userType);
                // localize variables for thread safety
                // viewModel.setDisplayUserType((java.lang.String) callbackArg_0)
                com.bratetix.mycomelit.ui.register.RegisterViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.setDisplayUserType(((java.lang.String) (callbackArg_0)));
                }
            }
        };
        /**
         * Writes the username field's text into the email LiveData; the field and the view model
         * property have different names, and the observer marks flag 0x2.
         */
        private InverseBindingListener usernameandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.email.value
                //        is viewModel.email.setValue((java.lang.String) callbackArg_0)
                java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(username);
                // localize variables for thread safety
                // viewModel.email != null
                boolean viewModelEmailJavaLangObjectNull = false;
                // viewModel.email
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.bratetix.mycomelit.ui.register.RegisterViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelEmail = viewModel.getEmail();

                    viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                    if (viewModelEmailJavaLangObjectNull) {




                        viewModelEmail.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * 20 is the number of view slots, 0 to 19, that mapBindings fills from the layout.
     */
    public RegisterFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private RegisterFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed fields, matching the local field ids 0 to 2 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[19]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.EditText) bindings[2]
            );
        // mapBindings found these views through their layout tags; clearing the tags leaves the
        // views untagged once they are mapped.
        this.country.setTag(null);
        this.frameLayout.setTag(null);
        this.imageView4.setTag(null);
        this.password.setTag(null);
        this.passwordCheck.setTag(null);
        this.registerAccount.setTag(null);
        this.userType.setTag(null);
        this.username.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.bratetix.mycomelit.generated.callback.OnClickListener(this, 3);
        mCallback6 = new com.bratetix.mycomelit.generated.callback.OnClickListener(this, 1);
        mCallback9 = new com.bratetix.mycomelit.generated.callback.OnClickListener(this, 4);
        mCallback7 = new com.bratetix.mycomelit.generated.callback.OnClickListener(this, 2);
        // Schedules the first full bind, which installs listeners and text watchers and reads
        // every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with 0x10 alone rather than adding to it. Each group in
                // executeBindings tests a mask containing 0x10, so one full pass reruns all of
                // them.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9, the id setViewModel also reports through notifyPropertyChanged, is
        // accepted; any other id returns false, telling the caller this layout lacks it.
        if (9 == variableId) {
            setViewModel((com.bratetix.mycomelit.ui.register.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.bratetix.mycomelit.ui.register.RegisterViewModel ViewModel) {
        // The field is written before the flag, so executeBindings, which reads mViewModel after
        // taking the mask, sees the new model when it handles 0x8.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Reports variable 9 to property-change listeners; requestRebind then schedules the pass
        // that consumes 0x8.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index the LiveData was registered with in executeBindings: 0
        // passwordCheck, 1 email, 2 password.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPasswordCheck((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPasswordCheck(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPasswordCheck, int fieldId) {
        // fieldId 0 is a change to the LiveData's value. It marks bit 0x1 and returns true so the
        // binding schedules a rebind; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmail, int fieldId) {
        // Same as passwordCheck, for email at bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassword, int fieldId) {
        // Same for password at bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and cleared in one locked step, so a change arriving while the
            // views are being updated sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEmailValue = null;
        java.lang.String viewModelPasswordValue = null;
        java.lang.String viewModelPasswordCheckValue = null;
        java.lang.String viewModelDisplayCountry = null;
        com.bratetix.mycomelit.ui.register.RegisterViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPasswordCheck = null;
        java.lang.String viewModelDisplayUserType = null;

        // 0x1f is every bit, so reading is skipped only when nothing is dirty. Each group below
        // tests its own bit together with 0x8 (new view model) and 0x10 (full bind).
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.passwordCheck
                    viewModelPasswordCheck = viewModel.getPasswordCheck();
                }
                // Moves the observer with local id 0 onto the current passwordCheck LiveData, or
                // drops it when there is none, so swapping view models stops watching the old one.
                updateLiveDataRegistration(0, viewModelPasswordCheck);


                // A null LiveData leaves the value null, and setText then shows empty text.
                if (viewModelPasswordCheck != null) {
                    // read viewModel.passwordCheck.value
                    viewModelPasswordCheckValue = viewModelPasswordCheck.getValue();
                }
            }
            // displayCountry and displayUserType are plain reads under 0x18. They refresh only
            // when the view model is set or everything is invalidated, not when they change on
            // their own.
            if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read viewModel.displayCountry
                    viewModelDisplayCountry = viewModel.getDisplayCountry();
                    // read viewModel.displayUserType
                    viewModelDisplayUserType = viewModel.getDisplayUserType();
                }
            }
            // 0x1a is the email flag 0x2 with 0x8 and 0x10.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.getEmail();
                }
                updateLiveDataRegistration(1, viewModelEmail);


                if (viewModelEmail != null) {
                    // read viewModel.email.value
                    viewModelEmailValue = viewModelEmail.getValue();
                }
            }
            // Example: only password changed, so dirtyFlags is 0x4. 0x19, 0x18 and 0x1a all give
            // zero with it, so only this group and the password setText run.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.getPassword();
                }
                updateLiveDataRegistration(2, viewModelPassword);


                if (viewModelPassword != null) {
                    // read viewModel.password.value
                    viewModelPasswordValue = viewModelPassword.getValue();
                }
            }
        }
        // Listeners and text watchers are installed only on a full bind; they read mViewModel when
        // they fire, so a new view model needs no reinstall.
        if ((dirtyFlags & 0x10L) != 0) {

            this.country.setOnClickListener(mCallback8);
            // Only the inverse listener is passed; the three plain text callbacks stay null.
            TextViewBindingAdapter.setTextWatcher(this.country, null, null, null, countryandroidTextAttrChanged);
            this.imageView4.setOnClickListener(mCallback6);
            TextViewBindingAdapter.setTextWatcher(this.password, null, null, null, passwordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.passwordCheck, null, null, null, passwordCheckandroidTextAttrChanged);
            this.registerAccount.setOnClickListener(mCallback9);
            // userType and country take both a click listener and a text watcher. Their watchers
            // also fire on the setText below, so each bound text is written straight back into the
            // view model.
            this.userType.setOnClickListener(mCallback7);
            TextViewBindingAdapter.setTextWatcher(this.userType, null, null, null, userTypeandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.username, null, null, null, usernameandroidTextAttrChanged);
        }
        // Same groups as the reads above, so each setText runs only when the value it uses was
        // reread.
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.country, viewModelDisplayCountry);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userType, viewModelDisplayUserType);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password, viewModelPasswordValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordCheck, viewModelPasswordCheckValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.username, viewModelEmailValue);
        }
    }
    /**
     * Dispatches by the number each callback was built with; with no view model bound, the click
     * does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // localize variables for thread safety
        // viewModel
        com.bratetix.mycomelit.ui.register.RegisterViewModel viewModel = mViewModel;
        switch(sourceId) {
            case 3: {
                // viewModel.openCountrySelect()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // viewModel.openCountrySelect()
                    viewModel.openCountrySelect();
                }
                break;
            }
            // 1 belongs to imageView4, whose listener is set in the full bind.
            case 1: {
                // viewModel.navigateBack()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // viewModel.navigateBack()
                    viewModel.navigateBack();
                }
                break;
            }
            case 4: {
                // viewModel.requestRegister()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // viewModel.requestRegister()
                    viewModel.requestRegister();
                }
                break;
            }
            case 2: {
                // viewModel.openUserTypeSelect()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // viewModel.openUserTypeSelect()
                    viewModel.openUserTypeSelect();
                }
                break;
            }
        }
    }
}
//flag mapping
//          flag 0 (0x1L): viewModel.passwordCheck
//          flag 1 (0x2L): viewModel.email
//          flag 2 (0x4L): viewModel.password
//          flag 3 (0x8L): viewModel
//          flag 4 (0x10L): null
//    flag mapping end
