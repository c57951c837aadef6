/*
 * Binds the add-address-book-item screen to an AddAddressbookItemViewModel. Four LiveData values
 * from the view model drive three things: the voice switch's checked state and visibility, the
 * delete button's visibility and the mandatory-info text. The save and delete buttons and the
 * switch call back into the view model. setViewModel and onFieldChange record what changed as bits
 * in mDirtyFlags and request a rebind; executeBindings later takes and clears those bits and
 * updates only the views whose bits are set. invalidateAll must run once, as the constructor does,
 * because only its flag attaches the three listeners.
 */
package com.bratetix.mycomelit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratetix.mycomelit.R;

/**
 * Implements both callback listener interfaces so one object receives every click and checked
 * change, told apart by the source id given when each listener is built.
 */
public class DeviceFragmentAddAddressbookItemBindingImpl extends DeviceFragmentAddAddressbookItemBinding implements com.bratetix.mycomelit.generated.callback.OnClickListener.Listener, com.bratetix.mycomelit.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here are found by id during mapping and land at indices 5 and 6 of the
        // bindings array; executeBindings never observes or writes either of them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.fieldsLayout, 6);
    }
    // listeners
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback22;
    /**
     * Click listeners for save (source id 2) and delete (source id 3); like the checked-change
     * listener above (source id 1), they are created once in the constructor and attached only in
     * a pass where flag 0x20 is set.
     */
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback24;

    public DeviceFragmentAddAddressbookItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at index 0, the four tagged views at indices 1 to 4 and the two
        // id-mapped views at indices 5 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DeviceFragmentAddAddressbookItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching LiveData slots 0 to 3 in
        // updateLiveDataRegistration and onFieldChange; the casts fix which index becomes which
        // view, for example index 3 is the save button and index 4 the delete button.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.Switch) bindings[1]
            );
        // Clears the tags these five views carried so they could be found during mapping; the two
        // id-mapped views keep theirs.
        this.btnDelete.setTag(null);
        this.btnSave.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.mandatoryInfo.setTag(null);
        this.visibleVoiceSwitch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new com.bratetix.mycomelit.generated.callback.OnClickListener(this, 2);
        mCallback24 = new com.bratetix.mycomelit.generated.callback.OnClickListener(this, 3);
        mCallback22 = new com.bratetix.mycomelit.generated.callback.OnCheckedChangeListener(this, 1);
        // Schedules the first binding pass; without it the listeners would never be attached and
        // no LiveData would be observed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them. 0x20 alone still selects every
                // block in executeBindings, because each of the masks 0x31, 0x32, 0x34 and 0x38
                // contains it, and it is the only bit that attaches the listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits from a pass that has been requested
            // but not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted, the same id setViewModel announces; any other id leaves
        // the binding untouched and returns false, and a value of the wrong type fails the cast
        // with ClassCastException.
        if (9 == variableId) {
            setViewModel((com.bratetix.mycomelit.ui.addressbook.add.AddAddressbookItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.bratetix.mycomelit.ui.addressbook.add.AddAddressbookItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in all four read masks, so a new view model makes every LiveData be
            // fetched and registered again; the listeners are not reattached, because they read
            // mViewModel when an event arrives.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0 is
        // isVisible, 1 voice-visibility-changeable, 2 delete-button visibility and 3 mandatory
        // info; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsVoiceVisibilityChangeable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelDeleteButtonVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelMandatoryInfo((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsVisible, int fieldId) {
        // Only fieldId 0 sets the bit and reports a change; any other id returns false. Bit 0x1 is
        // read only by the 0x31 mask, so only the switch's checked state is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsVoiceVisibilityChangeable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsVoiceVisibilityChangeable, int fieldId) {
        // Bit 0x2 is read only by the 0x32 mask, so only the voice switch's visibility is
        // recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDeleteButtonVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDeleteButtonVisibility, int fieldId) {
        // Bit 0x4 is read only by the 0x34 mask, the delete button's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMandatoryInfo(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMandatoryInfo, int fieldId) {
        // Bit 0x8 is read only by the 0x38 mask, the mandatory-info text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a bit set by a change that arrives during this
            // pass stays in mDirtyFlags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelDeleteButtonVisibilityInt0GoneViewVISIBLE = 0;
        boolean viewModelIsVoiceVisibilityChangeableGetValueBoolean = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMandatoryInfo = null;
        boolean viewModelIsVisibleGetValueBoolean = false;
        int viewModelIsVoiceVisibilityChangeableViewVISIBLEViewGone = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsVoiceVisibilityChangeable = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelDeleteButtonVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsVisible = null;
        java.lang.String viewModelMandatoryInfoGetValue = null;
        java.lang.Boolean viewModelIsVisibleGetValue = null;
        java.lang.Boolean viewModelIsVoiceVisibilityChangeableGetValue = null;
        java.lang.Boolean viewModelDeleteButtonVisibilityGetValue = null;
        boolean viewModelDeleteButtonVisibilityGetValueBoolean = false;
        com.bratetix.mycomelit.ui.addressbook.add.AddAddressbookItemViewModel viewModel = mViewModel;

        // 0x3f covers bits 0 to 5. Trace a change to isVisible alone: dirtyFlags is 0x1, 0x1 &
        // 0x31 is nonzero while 0x32, 0x34 and 0x38 give zero, so below only the switch's checked
        // state is written.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    // With no view model every LiveData stays null and every value falls back to
                    // its default.
                    if (viewModel != null) {
                        // read viewModel.isVisible()
                        viewModelIsVisible = viewModel.isVisible();
                    }
                    // Slot 0 here must match case 0 in onFieldChange, so that later changes to
                    // this LiveData come back as localFieldId 0.
                    updateLiveDataRegistration(0, viewModelIsVisible);


                    // A null LiveData and a null value both become false after safeUnbox, which
                    // leaves the switch unchecked.
                    if (viewModelIsVisible != null) {
                        // read viewModel.isVisible().getValue()
                        viewModelIsVisibleGetValue = viewModelIsVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isVisible().getValue())
                    viewModelIsVisibleGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVisibleGetValue);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isVoiceVisibilityChangeable()
                        viewModelIsVoiceVisibilityChangeable = viewModel.isVoiceVisibilityChangeable();
                    }
                    updateLiveDataRegistration(1, viewModelIsVoiceVisibilityChangeable);


                    // A missing value unboxes to false here, which hides the voice switch with
                    // View.GONE.
                    if (viewModelIsVoiceVisibilityChangeable != null) {
                        // read viewModel.isVoiceVisibilityChangeable().getValue()
                        viewModelIsVoiceVisibilityChangeableGetValue = viewModelIsVoiceVisibilityChangeable.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isVoiceVisibilityChangeable().getValue())
                    viewModelIsVoiceVisibilityChangeableGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVoiceVisibilityChangeableGetValue);
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelIsVoiceVisibilityChangeableGetValueBoolean) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isVoiceVisibilityChangeable().getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsVoiceVisibilityChangeableViewVISIBLEViewGone = ((viewModelIsVoiceVisibilityChangeableGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getDeleteButtonVisibility()
                        viewModelDeleteButtonVisibility = viewModel.getDeleteButtonVisibility();
                    }
                    updateLiveDataRegistration(2, viewModelDeleteButtonVisibility);


                    // A missing value likewise unboxes to false and hides the delete button.
                    if (viewModelDeleteButtonVisibility != null) {
                        // read viewModel.getDeleteButtonVisibility().getValue()
                        viewModelDeleteButtonVisibilityGetValue = viewModelDeleteButtonVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getDeleteButtonVisibility().getValue())
                    viewModelDeleteButtonVisibilityGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDeleteButtonVisibilityGetValue);
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelDeleteButtonVisibilityGetValueBoolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getDeleteButtonVisibility().getValue()) ? View.VISIBLE : View.GONE
                    viewModelDeleteButtonVisibilityInt0GoneViewVISIBLE = ((viewModelDeleteButtonVisibilityGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getMandatoryInfo()
                        viewModelMandatoryInfo = viewModel.getMandatoryInfo();
                    }
                    updateLiveDataRegistration(3, viewModelMandatoryInfo);


                    // Unlike the boolean values, a null string is passed on to setText unchanged.
                    if (viewModelMandatoryInfo != null) {
                        // read viewModel.getMandatoryInfo().getValue()
                        viewModelMandatoryInfoGetValue = viewModelMandatoryInfo.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // Runs only in a pass that includes 0x20, which only invalidateAll sets; setViewModel
            // does not reach this block.
            this.btnDelete.setOnClickListener(mCallback24);
            this.btnSave.setOnClickListener(mCallback23);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.visibleVoiceSwitch, mCallback22, null);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Each view update repeats its read mask, so a view is written only in passes where
            // one of its inputs may have changed.
            this.btnDelete.setVisibility(viewModelDeleteButtonVisibilityInt0GoneViewVISIBLE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mandatoryInfo, viewModelMandatoryInfoGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // When this changes the switch's state, the checked-change listener attached above can
            // fire and pass the new state to updateFields.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.visibleVoiceSwitch, viewModelIsVisibleGetValueBoolean);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.visibleVoiceSwitch.setVisibility(viewModelIsVoiceVisibilityChangeableViewVISIBLEViewGone);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Cases 2 and 3 match the source ids given in the constructor; any other id does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.bratetix.mycomelit.ui.addressbook.add.AddAddressbookItemViewModel viewModel = mViewModel;



                // When no view model is set, the save click is dropped without effect; the same
                // holds for delete below.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.save();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.bratetix.mycomelit.ui.addressbook.add.AddAddressbookItemViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.delete();
                }
                break;
            }
        }
    }
    /**
     * sourceId is not examined: the switch's listener, source id 1, is the only checked-change
     * listener built here, and the view model receives the new checked state.
     */
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.bratetix.mycomelit.ui.addressbook.add.AddAddressbookItemViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.updateFields(callbackArg_1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isVisible()
        flag 1 (0x2L): viewModel.isVoiceVisibilityChangeable()
        flag 2 (0x4L): viewModel.deleteButtonVisibility
        flag 3 (0x8L): viewModel.mandatoryInfo()
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.deleteButtonVisibilityView.GONE
        flag 7 (0x80L): viewModel.deleteButtonVisibilityView.VISIBLE
        flag 8 (0x100L): viewModel.isVoiceVisibilityChangeable()View.GONE
        flag 9 (0x200L): viewModel.isVoiceVisibilityChangeable()View.VISIBLE
    flag mapping end*/
}
