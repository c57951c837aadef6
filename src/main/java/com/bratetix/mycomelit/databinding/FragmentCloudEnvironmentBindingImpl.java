/*
 * Keeps four text fields of the cloud environment screen in two-way sync with four
 * MutableLiveData<String> values of CloudEnvironmentViewModel, and sends the button's click to the
 * view model's reset. Changes are recorded as bits in mDirtyFlags: onFieldChange sets one bit per
 * LiveData, setViewModel sets 0x10, and invalidateAll sets 0x20. executeBindings takes and clears
 * those bits, then re-reads and re-registers only the LiveData whose masks are hit and writes
 * their values into the fields. Typed text flows back through the four InverseBindingListener
 * fields, which executeBindings attaches as text watchers only on a full invalidation.
 */
package com.bratetix.mycomelit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bratetix.mycomelit.R;
import com.bratetix.mycomelit.generated.callback.OnClickListener;
import com.bratetix.mycomelit.ui.environment.CloudEnvironmentViewModel;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Implementing the Listener interface lets the shared OnClickListener object call back into
 * _internalCallbackOnClick with its source id.
 */
public class FragmentCloudEnvironmentBindingImpl extends FragmentCloudEnvironmentBinding implements OnClickListener.Listener {

    /**
     * There are no included layouts, so sIncludes stays null for mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The views found by id fill binding array slots 6 to 13. Slots 0 to 5 belong to the root
        // and the five views the bindings write to, and the constructor relies on that split when
        // it casts each slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.comelitCloudEnvTitle, 6);
        sViewsWithIds.put(R.id.comelitCloudEnv, 7);
        sViewsWithIds.put(R.id.myComelitPortalTitle, 8);
        sViewsWithIds.put(R.id.myComelitPortalEnv, 9);
        sViewsWithIds.put(R.id.myComelitApiTitle, 10);
        sViewsWithIds.put(R.id.myComelitApiEnv, 11);
        sViewsWithIds.put(R.id.myDevicesPortalTitle, 12);
        sViewsWithIds.put(R.id.myDevicesPortalEnv, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Two-way pairs: mboundView1 with comelitCloudEnv, mboundView2 with myComelitPortalEnv,
     * mboundView3 with myComelitApiEnv and mboundView4 with myDevicesPortalEnv. mboundView5 is the
     * button that triggers reset.
     */
    @NonNull
    private final TextInputEditText mboundView1;
    @NonNull
    private final TextInputEditText mboundView2;
    @NonNull
    private final TextInputEditText mboundView3;
    @NonNull
    private final TextInputEditText mboundView4;
    @NonNull
    private final Button mboundView5;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change in mboundView1 once executeBindings has attached it. It copies
        // the current text into comelitCloudEnv. If the view model or its LiveData is null, the
        // edit is dropped and nothing is stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.comelitCloudEnv.getValue()
            //         is viewModel.comelitCloudEnv.setValue((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // viewModel
            CloudEnvironmentViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
    
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel.comelitCloudEnv
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelComelitCloudEnv = null;
            // viewModel.comelitCloudEnv != null
            boolean viewModelComelitCloudEnvJavaLangObjectNull = false;
            if (viewModelJavaLangObjectNull) {
                viewModelComelitCloudEnv = viewModel.getComelitCloudEnv();

                viewModelComelitCloudEnvJavaLangObjectNull = (viewModelComelitCloudEnv) != (null);
            }


            if (viewModelComelitCloudEnvJavaLangObjectNull) {




                // setValue notifies the observer registered in slot 3, so onFieldChange sets bit
                // 0x8 and the next pass writes this text back into mboundView1. Text watchers fire
                // on the main thread, which setValue requires.
                viewModelComelitCloudEnv.setValue(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern as mboundView1, writing mboundView2's text into myComelitPortalEnv, whose
     * observer sets bit 0x2.
     */
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.myComelitPortalEnv.getValue()
            //         is viewModel.myComelitPortalEnv.setValue((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // viewModel
            CloudEnvironmentViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
    
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel.myComelitPortalEnv
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMyComelitPortalEnv = null;
            // viewModel.myComelitPortalEnv != null
            boolean viewModelMyComelitPortalEnvJavaLangObjectNull = false;
            if (viewModelJavaLangObjectNull) {
                viewModelMyComelitPortalEnv = viewModel.getMyComelitPortalEnv();

                viewModelMyComelitPortalEnvJavaLangObjectNull = (viewModelMyComelitPortalEnv) != (null);
            }


            if (viewModelMyComelitPortalEnvJavaLangObjectNull) {




                viewModelMyComelitPortalEnv.setValue(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern, writing mboundView3's text into myComelitApiEnv, whose observer sets bit 0x4.
     */
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.myComelitApiEnv.getValue()
            //         is viewModel.myComelitApiEnv.setValue((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            // viewModel
            CloudEnvironmentViewModel viewModel = mViewModel;
            // viewModel.myComelitApiEnv
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMyComelitApiEnv = null;
            // viewModel.myComelitApiEnv != null
            boolean viewModelMyComelitApiEnvJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
    
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMyComelitApiEnv = viewModel.getMyComelitApiEnv();

                viewModelMyComelitApiEnvJavaLangObjectNull = (viewModelMyComelitApiEnv) != (null);
            }


            if (viewModelMyComelitApiEnvJavaLangObjectNull) {




                viewModelMyComelitApiEnv.setValue(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern, writing mboundView4's text into myDevicesPortalEnv, whose observer sets bit
     * 0x1.
     */
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.myDevicesPortalEnv.getValue()
            //         is viewModel.myDevicesPortalEnv.setValue((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView4);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.myDevicesPortalEnv
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMyDevicesPortalEnv = null;
            // viewModel.myDevicesPortalEnv != null
            boolean viewModelMyDevicesPortalEnvJavaLangObjectNull = false;
            // viewModel
            CloudEnvironmentViewModel viewModel = mViewModel;
    
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMyDevicesPortalEnv = viewModel.getMyDevicesPortalEnv();

                viewModelMyDevicesPortalEnvJavaLangObjectNull = (viewModelMyDevicesPortalEnv) != (null);
            }


            if (viewModelMyDevicesPortalEnvJavaLangObjectNull) {




                viewModelMyDevicesPortalEnv.setValue(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * The bit meanings are listed in the flag mapping at the end of the class. The initial -1 is
     * replaced by 0x20 when the constructor calls invalidateAll. Every read and write happens
     * while synchronized on this.
     */
    private long mDirtyFlags = -1L;

    public FragmentCloudEnvironmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 14 views: the root and five bound views in slots 0 to 5, and the
        // eight views from sViewsWithIds in slots 6 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentCloudEnvironmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData registration slots, 0 to 3, that executeBindings fills
        // and onFieldChange dispatches on.
        super(bindingComponent, root, 4
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears each mapped view's tag once it has been picked up, so the tag no longer carries
        // mapping data.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.textfield.TextInputEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.google.android.material.textfield.TextInputEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.textfield.TextInputEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback31 = new OnClickListener(this, 1);
        // The first pass then runs with bit 0x20. That attaches all watchers and the click
        // listener, and fills all four fields from the view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. Every mask in executeBindings (0x31, 0x32,
                // 0x34, 0x38 and 0x3f) contains 0x20, so this single bit forces every section to
                // run.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed. The flags are only cleared inside
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 9 is routed to setViewModel, the same id notified in setViewModel. Any other id
        // returns false and changes nothing.
        if (9 == variableId) {
            setViewModel((CloudEnvironmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CloudEnvironmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 appears in all four per-field masks, so a new view model makes every LiveData
            // be re-read and re-registered. It is not in 0x20, so the watchers and the click
            // listener are not attached again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is myDevicesPortalEnv, 1
        // is myComelitPortalEnv, 2 is myComelitApiEnv and 3 is comelitCloudEnv. This order must
        // match both executeBindings and the bits 0x1 to 0x8.
        switch (localFieldId) {
            case 0 :
                // The unchecked cast holds because only MutableLiveData<String> objects are
                // registered in these slots.
                return onChangeViewModelMyDevicesPortalEnv((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMyComelitPortalEnv((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMyComelitApiEnv((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelComelitCloudEnv((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMyDevicesPortalEnv(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMyDevicesPortalEnv, int fieldId) {
        // Only fieldId 0 sets the dirty bit and returns true. Any other id returns false and
        // leaves mDirtyFlags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMyComelitPortalEnv(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMyComelitPortalEnv, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMyComelitApiEnv(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMyComelitApiEnv, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelComelitCloudEnv(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelComelitCloudEnv, int fieldId) {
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
        // The flags are taken and cleared in one locked step. A change that arrives during the
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelComelitCloudEnvGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMyComelitPortalEnv = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMyComelitApiEnv = null;
        java.lang.String viewModelMyComelitApiEnvGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelComelitCloudEnv = null;
        java.lang.String viewModelMyComelitPortalEnvGetValue = null;
        com.bratetix.mycomelit.ui.environment.CloudEnvironmentViewModel viewModel = mViewModel;
        java.lang.String viewModelMyDevicesPortalEnvGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMyDevicesPortalEnv = null;

        // 0x3f covers all six bits, so the reads are skipped entirely when no flag is set.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: a change to myDevicesPortalEnv alone leaves flags at 0x1. 0x1 & 0x31 is
            // non-zero, so only this block runs, while 0x32, 0x34 and 0x38 all mask to zero and
            // the other three fields are left as they are.
            if ((dirtyFlags & 0x31L) != 0) {

                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                    // read viewModel.myDevicesPortalEnv
                    viewModelMyDevicesPortalEnv = null;
                if (viewModelJavaLangObjectNull) {

                    // read viewModel.myDevicesPortalEnv
                    viewModelMyDevicesPortalEnv = viewModel.getMyDevicesPortalEnv();
                }

                // Points slot 0 at the current LiveData. When the view model is null, null is
                // registered and the observer of the previous LiveData is dropped.
                updateLiveDataRegistration(0, viewModelMyDevicesPortalEnv);


                // With no LiveData the value stays null, and null is what gets written to
                // mboundView4 below.
                if (viewModelMyDevicesPortalEnv != null) {
                    // read viewModel.myDevicesPortalEnv.getValue()
                    viewModelMyDevicesPortalEnvGetValue = viewModelMyDevicesPortalEnv.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                    // read viewModel.myComelitPortalEnv
                    viewModelMyComelitPortalEnv = null;
                if (viewModelJavaLangObjectNull) {

                    // read viewModel.myComelitPortalEnv
                    viewModelMyComelitPortalEnv = viewModel.getMyComelitPortalEnv();
                }

                updateLiveDataRegistration(1, viewModelMyComelitPortalEnv);


                if (viewModelMyComelitPortalEnv != null) {
                    // read viewModel.myComelitPortalEnv.getValue()
                    viewModelMyComelitPortalEnvGetValue = viewModelMyComelitPortalEnv.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                    // read viewModel.myComelitApiEnv
                    viewModelMyComelitApiEnv = null;
                if (viewModelJavaLangObjectNull) {

                    // read viewModel.myComelitApiEnv
                    viewModelMyComelitApiEnv = viewModel.getMyComelitApiEnv();
                }

                updateLiveDataRegistration(2, viewModelMyComelitApiEnv);


                if (viewModelMyComelitApiEnv != null) {
                    // read viewModel.myComelitApiEnv.getValue()
                    viewModelMyComelitApiEnvGetValue = viewModelMyComelitApiEnv.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                    // read viewModel.comelitCloudEnv
                    viewModelComelitCloudEnv = null;
                if (viewModelJavaLangObjectNull) {

                    // read viewModel.comelitCloudEnv
                    viewModelComelitCloudEnv = viewModel.getComelitCloudEnv();
                }

                updateLiveDataRegistration(3, viewModelComelitCloudEnv);


                if (viewModelComelitCloudEnv != null) {
                    // read viewModel.comelitCloudEnv.getValue()
                    viewModelComelitCloudEnvGetValue = viewModelComelitCloudEnv.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x38L) != 0) {

            // The masks here match the read blocks above, so a field is written only when its
            // value was just read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelComelitCloudEnvGetValue);
        }
        // Only a full invalidation reaches this branch, so the watchers and the click listener are
        // attached once and not again on ordinary updates.
        if ((dirtyFlags & 0x20L) != 0) {

            // Only the after-change listener is supplied. The three null arguments leave the
            // before, on and after text hooks unset.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);

            // mCallback31 forwards clicks to _internalCallbackOnClick.
            this.mboundView5.setOnClickListener(mCallback31);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelMyComelitPortalEnvGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelMyComelitApiEnvGetValue);
        }
        // Example: setViewModel leaves flags at 0x10, and 0x10 & 0x31 is non-zero, so mboundView4
        // is refreshed along with the other three fields.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelMyDevicesPortalEnvGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.bratetix.mycomelit.ui.environment.CloudEnvironmentViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click that arrives with no view model set does nothing.
        if (viewModelJavaLangObjectNull) {

            viewModel.reset();
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.myDevicesPortalEnv
        flag 1 (0x2L): viewModel.myComelitPortalEnv
        flag 2 (0x4L): viewModel.myComelitApiEnv
        flag 3 (0x8L): viewModel.comelitCloudEnv
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
