/*
 * Keeps a ResetPasswordViewModel and seven views of the landscape layout in step, and tracks
 * pending work as bits in mDirtyFlags: 0x1 when the username LiveData changes, 0x2 when the view
 * model is replaced and 0x4 for a full refresh. Every change sets a bit and asks for a rebind, and
 * executeBindings later clears the bits and applies them. On each pass it re-reads
 * viewModel.username, observes that LiveData in field slot 0 and writes its value into the
 * EditText. Edits flow back through the inverse listener, and clicks reach the view model through
 * _internalCallbackOnClick.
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
 * Binds a ResetPasswordViewModel to the landscape reset password layout. The username field is
 * two-way, and the back and reset buttons call view model methods.
 */
public class ResetPasswordFragmentBindingLandImpl extends ResetPasswordFragmentBinding implements com.bratetix.mycomelit.generated.callback.OnClickListener.Listener {

    /**
     * There are no included binding layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have ids but no bound expressions, keyed to their slot in the bindings
        // array; for example R.id.banner fills bindings[4], which the private constructor passes
        // on as the second ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 4);
        sViewsWithIds.put(R.id.labelResetPasswordMessage, 5);
        sViewsWithIds.put(R.id.loadResetPasswordReg, 6);
    }
    /**
     * Source id 1 on backImageView; source id 2 (mCallback28) on the reset button. Both end in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    // Inverse Binding Event Handlers

        private InverseBindingListener txtUserNameResetPswandroidTextAttrChanged = new InverseBindingListener() {
            // Pushes the EditText's current text into viewModel.username. If the view model or its
            // LiveData is null, the edit is dropped. The setValue then comes back through
            // onChangeViewModelUsername as flag 0x1, and the next rebind writes the same text
            // back, which TextViewBindingAdapter.setText skips when it is unchanged.
            @Override
            public void onChange() {
                // Inverse of viewModel.username.value
                //        is viewModel.username.setValue((java.lang.String) callbackArg_0)
                java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(txtUserNameResetPsw);
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.bratetix.mycomelit.ui.reset.ResetPasswordViewModel viewModel = mViewModel;
                // viewModel.username
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUsername = null;
                // viewModel.username != null
                boolean viewModelUsernameJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelUsername = viewModel.getUsername();

                    viewModelUsernameJavaLangObjectNull = (viewModelUsername) != (null);
                    if (viewModelUsernameJavaLangObjectNull) {




                        // LiveData.setValue must run on the main thread; TextWatcher callbacks
                        // arrive there.
                        viewModelUsername.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ResetPasswordFragmentBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the size of the bindings array: indexes 0 to 3 are found through their binding
        // tags, and 4 to 6 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ResetPasswordFragmentBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Only the username LiveData is observed, in
        // slot 0, which is the slot used by onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[6]
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[2]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.backImageView.setTag(null);
        this.frameLayout.setTag(null);
        this.resetPassword.setTag(null);
        this.txtUserNameResetPsw.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.bratetix.mycomelit.generated.callback.OnClickListener(this, 1);
        mCallback28 = new com.bratetix.mycomelit.generated.callback.OnClickListener(this, 2);
        // Must come after both callbacks exist, because the first pass (flag 0x4) attaches them to
        // the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, since 0x4 already triggers every branch of
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings for a later pass instead of binding right away.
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
        // 9 is the variable id of viewModel, the same id sent to notifyPropertyChanged. Any other
        // id returns false to tell the caller that this layout has no such variable.
        if (9 == variableId) {
            setViewModel((com.bratetix.mycomelit.ui.reset.ResetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.bratetix.mycomelit.ui.reset.ResetPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Makes the next pass read username from the new model and move the LiveData
            // observation to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only observed field, the username LiveData registered in
            // executeBindings.
            case 0 :
                return onChangeViewModelUsername((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUsername(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUsername, int fieldId) {
        // LiveData changes always report fieldId 0, so every new username value marks 0x1.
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
        // Copies and clears the flags under the lock. A change that arrives during binding sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUsernameValue = null;
        com.bratetix.mycomelit.ui.reset.ResetPasswordViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUsername = null;

        // Runs for any bit. For example, after setViewModel(null) only 0x2 is set,
        // viewModelUsername stays null and the EditText is cleared.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.username
                    viewModelUsername = viewModel.getUsername();
                }
                // Runs even with null so that the observer on a previous view model's LiveData is
                // dropped.
                updateLiveDataRegistration(0, viewModelUsername);


                if (viewModelUsername != null) {
                    // read viewModel.username.value
                    viewModelUsernameValue = viewModelUsername.getValue();
                }
        }
        // Listeners are attached only on a full refresh, because they read mViewModel at click
        // time rather than capturing it.
        if ((dirtyFlags & 0x4L) != 0) {

            this.backImageView.setOnClickListener(mCallback27);
            this.resetPassword.setOnClickListener(mCallback28);
            TextViewBindingAdapter.setTextWatcher(this.txtUserNameResetPsw, null, null, null, txtUserNameResetPswandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtUserNameResetPsw, viewModelUsernameValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // localize variables for thread safety
        // viewModel
        com.bratetix.mycomelit.ui.reset.ResetPasswordViewModel viewModel = mViewModel;
        // The source ids are the ones given in the constructor: 1 for the back image and 2 for the
        // reset button. A click while the view model is null does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel.navigateBack()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // viewModel.navigateBack()
                    viewModel.navigateBack();
                }
                break;
            }
            case 2: {
                // viewModel.requestResetPassword()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // viewModel.requestResetPassword()
                    viewModel.requestResetPassword();
                }
                break;
            }
        }
    }
}
//flag mapping
//          flag 0 (0x1L): viewModel.username
//          flag 1 (0x2L): viewModel
//          flag 2 (0x4L): null
//    flag mapping end
