/*
 * Binds the login layout to a LoginViewModel in both directions: the username and password
 * LiveData values are written into the EditTexts, and each edit is written back to the same
 * LiveData through inverse binding listeners. Four click callbacks route banner, login,
 * reset-password and register clicks to the view model by source id. State is shared through
 * mDirtyFlags: bit 0x1 is username, 0x2 password, 0x4 the view model and 0x8 one-time setup;
 * observers, setters and invalidateAll only set bits, and executeBindings reads and clears them.
 * LiveData changes are observed only once the binding has a lifecycle owner.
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

public class FragmentLoginBindingImpl extends FragmentLoginBinding implements com.bratetix.mycomelit.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These three views carry no expressions and are found by id into slots 7 to 9; slots 1 to
        // 6 are tagged views and slot 0 is the root.
        sViewsWithIds.put(R.id.passwordVisibility, 7);
        sViewsWithIds.put(R.id.labelErrorMessage, 8);
        sViewsWithIds.put(R.id.loading, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    // values
    // listeners
    // Inverse Binding Event Handlers
    private InverseBindingListener passwordandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the password text changes, through the TextWatcher installed in the setup
        // pass, and copies the text into viewModel.password.
        @Override
        public void onChange() {
            // Inverse of viewModel.password.getValue()
            //         is viewModel.password.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(password);
            // localize variables for thread safety
            // viewModel
            com.bratetix.mycomelit.ui.login.LoginViewModel viewModel = mViewModel;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel.password
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // With no view model or no password LiveData the typed text is dropped, not kept for
            // later.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword = viewModel.getPassword();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    // setValue leads to onChangeViewModelPassword, so the next pass calls setText
                    // with the same string; TextViewBindingAdapter.setText skips text equal to the
                    // current text, which keeps the cursor in place and stops a loop.
                    viewModelPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirror of the password listener for viewModel.username, installed on the username field in
     * the setup pass.
     */
    private InverseBindingListener usernameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.username.getValue()
            //         is viewModel.username.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(username);
            // localize variables for thread safety
            // viewModel
            com.bratetix.mycomelit.ui.login.LoginViewModel viewModel = mViewModel;
            // viewModel.username
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUsername = null;
            // viewModel.username != null
            boolean viewModelUsernameJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUsername = viewModel.getUsername();

                viewModelUsernameJavaLangObjectNull = (viewModelUsername) != (null);
                if (viewModelUsernameJavaLangObjectNull) {




                    // LiveData.setValue must run on the main thread; the TextWatcher that calls
                    // this runs on the UI thread.
                    viewModelUsername.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0, tagged views at 1 to 6 and id-mapped views at 7 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: slot 0 for the username LiveData and slot 1
        // for the password, matching updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[9]
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[2]
            );
        // Tags are cleared on the views that mapBindings located by tag, the root and slots 1 to
        // 6.
        this.banner.setTag(null);
        this.login.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.password.setTag(null);
        this.registerAccount.setTag(null);
        this.resetPassword.setTag(null);
        this.username.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.bratetix.mycomelit.generated.callback.OnClickListener(this, 1);
        // Source ids 1 to 4 select the case run in _internalCallbackOnClick.
        mCallback18 = new com.bratetix.mycomelit.generated.callback.OnClickListener(this, 2);
        mCallback19 = new com.bratetix.mycomelit.generated.callback.OnClickListener(this, 3);
        mCallback20 = new com.bratetix.mycomelit.generated.callback.OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the setup bit 0x8 is set; it falls under both 0xd and 0xe, so the first
                // pass also reads username and password, even with a null view model.
                mDirtyFlags = 0x8L;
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
        // Id 9 is the only accepted variable; other ids return false and change nothing.
        if (9 == variableId) {
            setViewModel((com.bratetix.mycomelit.ui.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.bratetix.mycomelit.ui.login.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 sits in both 0xd and 0xe, so a new view model re-reads both LiveData fields and
            // re-registers their observers.
            mDirtyFlags |= 0x4L;
        }
        // Same id 9 as setVariable, so property observers of this binding hear of the change
        // before the scheduled pass runs.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for username, 1 for
        // password; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUsername((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUsername(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUsername, int fieldId) {
        // LiveData changes arrive with field id 0; other ids return false and leave the flags
        // alone.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 falls only under mask 0xd, so the pass refreshes the username field
                    // and skips the password.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 falls only under 0xe, so only the password field is refreshed.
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
            // Because the flags are taken and cleared under the lock, changes made during the pass
            // set fresh bits and schedule another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUsernameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
        // mViewModel is read once so the whole pass uses one instance even if setViewModel runs
        // meanwhile.
        com.bratetix.mycomelit.ui.login.LoginViewModel viewModel = mViewModel;
        java.lang.String viewModelPasswordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUsername = null;

        // 0xf is the union of all four bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8 | 0x4 | 0x1: setup, a new view model or a username change. For example,
            // flags 0x2 give 0x2 & 0xd = 0, so the username block is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.username
                        viewModelUsername = viewModel.getUsername();
                    }
                    // Called even when viewModelUsername is null, which removes the observer left
                    // from a previous view model; a non-null value is observed as local field 0.
                    updateLiveDataRegistration(0, viewModelUsername);


                    if (viewModelUsername != null) {
                        // read viewModel.username.getValue()
                        viewModelUsernameGetValue = viewModelUsername.getValue();
                    }
            }
            // 0xe is 0x8 | 0x4 | 0x2, the password counterpart of 0xd.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
                    // Registers the password LiveData as local field 1, or clears that slot when
                    // it is null.
                    updateLiveDataRegistration(1, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.getValue()
                        viewModelPasswordGetValue = viewModelPassword.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            this.banner.setOnClickListener(mCallback17);
            // Listeners and text watchers are set only when bit 0x8 is on, that is after
            // invalidateAll, not on every value change.
            this.login.setOnClickListener(mCallback18);
            // Only the after-change argument is used: the watcher calls the inverse listener,
            // which pushes the text into viewModel.password.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, null, null, null, passwordandroidTextAttrChanged);
            this.registerAccount.setOnClickListener(mCallback20);
            // Source id 3 goes to resetPassword and id 4 to registerAccount, matching cases 3 and
            // 4 below.
            this.resetPassword.setOnClickListener(mCallback19);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.username, null, null, null, usernameandroidTextAttrChanged);
        }
        // A null view model or LiveData leaves viewModelPasswordGetValue null, and that null is
        // what setText receives.
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password, viewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.username, viewModelUsernameGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mViewModel at click time and does nothing when it is null, so clicks
        // before setViewModel are ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.bratetix.mycomelit.ui.login.LoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source id 1 is the banner's callback.
                    viewModel.requestEnvironment();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.bratetix.mycomelit.ui.login.LoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source id 2, the login button.
                    viewModel.login();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.bratetix.mycomelit.ui.login.LoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source id 3, attached to resetPassword.
                    viewModel.resetPassword();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.bratetix.mycomelit.ui.login.LoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source id 4, attached to registerAccount.
                    viewModel.registerUser();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.username
        flag 1 (0x2L): viewModel.password
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
