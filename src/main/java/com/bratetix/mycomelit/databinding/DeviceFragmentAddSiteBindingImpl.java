/*
 * Binds the add-site form to an AddSiteViewModel in both directions: five String LiveData values
 * (site name, address, city, zip code, country) are read into five text views, and edits in those
 * views are written back through InverseBindingListener text watchers. A single long bit mask
 * records what must be refreshed. setViewModel, the LiveData change callbacks and invalidateAll
 * set bits in it, and executeBindings takes and clears the mask under the lock, then re-reads,
 * re-registers and re-displays only the affected values. A click on the country view reaches
 * openCountrySelect on the view model through a click callback routed to _internalCallbackOnClick.
 * The watchers and that click listener are installed only in a pass that carries bit 0x40, which
 * invalidateAll sets.
 */
package com.bratetix.mycomelit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.bratetix.mycomelit.BR;
import com.bratetix.mycomelit.R;
import com.bratetix.mycomelit.ui.site.add.AddSiteViewModel;

/**
 * Implements the callback Listener so that mCallback47 can hand each click, with its source id, to
 * _internalCallbackOnClick on this binding.
 */
public class DeviceFragmentAddSiteBindingImpl extends DeviceFragmentAddSiteBinding implements com.bratetix.mycomelit.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are bound here, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array built by mapBindings; slots 6 to 22
        // hold views found by id, while slots 0 to 5 are the root and the five bound views, which
        // the constructor reads directly and whose tags it then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.addSiteLayout, 6);
        sViewsWithIds.put(R.id.errorMessage, 7);
        sViewsWithIds.put(R.id.siteName, 8);
        sViewsWithIds.put(R.id.typology, 9);
        sViewsWithIds.put(R.id.spinnerLayout, 10);
        sViewsWithIds.put(R.id.siteTypeSpinner, 11);
        sViewsWithIds.put(R.id.addressLayout, 12);
        sViewsWithIds.put(R.id.address, 13);
        sViewsWithIds.put(R.id.city, 14);
        sViewsWithIds.put(R.id.zipCode, 15);
        sViewsWithIds.put(R.id.country, 16);
        sViewsWithIds.put(R.id.countryLayout, 17);
        sViewsWithIds.put(R.id.countrySelect, 18);
        sViewsWithIds.put(R.id.animationLayout, 19);
        sViewsWithIds.put(R.id.animationView, 20);
        sViewsWithIds.put(R.id.currentLocationLayout, 21);
        sViewsWithIds.put(R.id.syncOverlay, 22);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Created once in the constructor with source id 1 and attached to countryValue during the
     * first full binding pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    // Inverse Binding Event Handlers
    private InverseBindingListener addressValueandroidTextAttrChanged = new InverseBindingListener() {
        // Runs from the text watcher installed in executeBindings each time addressValue's text
        // changes; the new text goes into viewModel.address, whose change sets flag 0x10 and
        // pushes the same text back, where TextViewBindingAdapter.setText finds the contents equal
        // and leaves the view alone, so no edit loop forms.
        @Override
        public void onChange() {
            // write the edited text back into viewModel.address
            String addressText = TextViewBindingAdapter.getTextString(addressValue);
            // mViewModel is read once into a local so the null check and the write see the same
            // reference; with no view model or no LiveData the edit is simply dropped.
            AddSiteViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelAddress = viewModel.getAddress();
                if (viewModelAddress != null) {
                    viewModelAddress.setValue(addressText);
                }
            }
        }
    };
    /**
     * Same write-back as for the address, from cityValue into viewModel.city.
     */
    private InverseBindingListener cityValueandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back into viewModel.city
            String cityText = TextViewBindingAdapter.getTextString(cityValue);
            AddSiteViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelCity = viewModel.getCity();
                if (viewModelCity != null) {
                    viewModelCity.setValue(cityText);
                }
            }
        }
    };
    /**
     * Same write-back from countryValue into viewModel.country; this view also takes clicks.
     */
    private InverseBindingListener countryValueandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back into viewModel.country
            String countryText = TextViewBindingAdapter.getTextString(countryValue);
            AddSiteViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelCountry = viewModel.getCountry();
                if (viewModelCountry != null) {
                    viewModelCountry.setValue(countryText);
                }
            }
        }
    };
    /**
     * postcodeValue's text goes into viewModel.getZipCode(), the one pair whose view and LiveData
     * names differ.
     */
    private InverseBindingListener postcodeValueandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back into viewModel.zipCode
            String postcodeText = TextViewBindingAdapter.getTextString(postcodeValue);
            AddSiteViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelZipCode = viewModel.getZipCode();
                if (viewModelZipCode != null) {
                    viewModelZipCode.setValue(postcodeText);
                }
            }
        }
    };
    /**
     * Same write-back from siteNameValue into viewModel.siteName.
     */
    private InverseBindingListener siteNameValueandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back into viewModel.siteName
            String siteNameText = TextViewBindingAdapter.getTextString(siteNameValue);
            AddSiteViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelSiteName = viewModel.getSiteName();
                if (viewModelSiteName != null) {
                    viewModelSiteName.setValue(siteNameText);
                }
            }
        }
    };

    public DeviceFragmentAddSiteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the slot count: slots 0 to 5 plus the 17 ids listed in sViewsWithIds at 6 to 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private DeviceFragmentAddSiteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, one per LiveData registered in executeBindings
        // (0 to 4); each cast must match the slot index that mapBindings assigned to that view.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[19]
            , (com.airbnb.lottie.LottieAnimationView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[1]
            , (android.widget.Spinner) bindings[11]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            );
        // The bound views' tags were only needed to find them during mapping and are cleared
        // afterwards; setRootTag then links the root view to this binding so it can be looked up
        // from the view.
        this.addressValue.setTag(null);
        this.cityValue.setTag(null);
        this.countryValue.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.postcodeValue.setTag(null);
        this.siteNameValue.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new com.bratetix.mycomelit.generated.callback.OnClickListener(this, 1);
        // invalidateAll overwrites the all-ones initial mask with 0x40 and schedules the first
        // pass, which installs the watchers and mCallback47, so the callback must already exist
        // here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone is enough for a full refresh: every read mask in executeBindings
                // (0x61, 0x62, 0x64, 0x68, 0x70) contains it, e.g. 0x40 & 0x61 = 0x40, so all five
                // values are re-read as well as the listeners reinstalled.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one raised by a LiveData change, means a binding pass is
            // still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9, the same id setViewModel passes to notifyPropertyChanged, is
        // accepted; any other id returns false and the value is ignored.
        if (9 == variableId) {
            setViewModel((com.bratetix.mycomelit.ui.site.add.AddSiteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.bratetix.mycomelit.ui.site.add.AddSiteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every read mask but is not 0x40, so a new view model re-reads and
            // re-registers all five LiveData values and resets the texts without reinstalling the
            // watchers; the watchers read mViewModel when they fire, so they follow the new model
            // anyway.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 zip code, 1 country, 2
        // site name, 3 city, 4 address; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelZipCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCountry((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSiteName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCity((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelZipCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelZipCode, int fieldId) {
        // Only a whole-value change (BR._all) marks the zip code; returning true makes the base
        // class schedule a rebind, and with just 0x1 set only the 0x61 blocks run, so only the
        // postcode text is rewritten.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountry(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCountry, int fieldId) {
        // A country change sets 0x2, which only the 0x62 blocks test.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSiteName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSiteName, int fieldId) {
        // A site name change sets 0x4, which only the 0x64 blocks test.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCity(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCity, int fieldId) {
        // A city change sets 0x8, which only the 0x68 blocks test.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAddress, int fieldId) {
        // An address change sets 0x10, which only the 0x70 blocks test.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a change that arrives while the views
        // are being updated sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start null, so a missing view model or LiveData leaves the matching view's text
        // set to null.
        java.lang.String viewModelZipCodeGet = null;
        java.lang.String viewModelCountryGet = null;
        java.lang.String viewModelSiteNameGet = null;
        java.lang.String viewModelCityGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelZipCode = null;
        com.bratetix.mycomelit.ui.site.add.AddSiteViewModel viewModel = mViewModel;
        java.lang.String viewModelAddressGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCountry = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSiteName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCity = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAddress = null;

        // 0x7f covers all seven flags; with none set, every read below is skipped.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 combines the zip code flag (0x1), a new view model (0x20) and full invalidation
            // (0x40).
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.zipCode
                        viewModelZipCode = viewModel.getZipCode();
                    }
                    // Registration runs even when viewModelZipCode is null, so switching to a
                    // model without that LiveData drops the observer on the old one; slot 0 routes
                    // later changes to onChangeViewModelZipCode.
                    updateLiveDataRegistration(0, viewModelZipCode);


                    if (viewModelZipCode != null) {
                        // read viewModel.zipCode.getValue()
                        viewModelZipCodeGet = viewModelZipCode.getValue();
                    }
            }
            // 0x62: country, new view model or full invalidation; same read, register and fetch
            // sequence in slot 1.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.country
                        viewModelCountry = viewModel.getCountry();
                    }
                    updateLiveDataRegistration(1, viewModelCountry);


                    if (viewModelCountry != null) {
                        // read viewModel.country.getValue()
                        viewModelCountryGet = viewModelCountry.getValue();
                    }
            }
            // 0x64: site name, new view model or full invalidation, registered in slot 2.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.siteName
                        viewModelSiteName = viewModel.getSiteName();
                    }
                    updateLiveDataRegistration(2, viewModelSiteName);


                    if (viewModelSiteName != null) {
                        // read viewModel.siteName.getValue()
                        viewModelSiteNameGet = viewModelSiteName.getValue();
                    }
            }
            // 0x68: city, new view model or full invalidation, registered in slot 3.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.city
                        viewModelCity = viewModel.getCity();
                    }
                    updateLiveDataRegistration(3, viewModelCity);


                    if (viewModelCity != null) {
                        // read viewModel.city.getValue()
                        viewModelCityGet = viewModelCity.getValue();
                    }
            }
            // 0x70: address, new view model or full invalidation, registered in slot 4.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.address
                        viewModelAddress = viewModel.getAddress();
                    }
                    updateLiveDataRegistration(4, viewModelAddress);


                    if (viewModelAddress != null) {
                        // read viewModel.address.getValue()
                        viewModelAddressGet = viewModelAddress.getValue();
                    }
            }
        }
        // Each view is written under the same mask used to read its value, so a view is touched
        // only when its value was fetched in this pass.
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressValue, viewModelAddressGet);
        }
        // Listeners are installed only on full invalidation, once after construction or after
        // invalidateAll, not on every value change.
        if ((dirtyFlags & 0x40L) != 0) {

            // Only the inverse listener is passed; the three null callbacks mean no other text
            // event is handled.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addressValue, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, addressValueandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cityValue, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cityValueandroidTextAttrChanged);
            // countryValue is the one view that also takes clicks, routed through mCallback47 to
            // openCountrySelect.
            this.countryValue.setOnClickListener(mCallback47);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.countryValue, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, countryValueandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.postcodeValue, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, postcodeValueandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.siteNameValue, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, siteNameValueandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityValue, viewModelCityGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countryValue, viewModelCountryGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postcodeValue, viewModelZipCodeGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.siteNameValue, viewModelSiteNameGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.bratetix.mycomelit.ui.site.add.AddSiteViewModel viewModel = mViewModel;



        // sourceId is not checked because mCallback47 with source id 1 is the only click callback;
        // with no view model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.openCountrySelect();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.zipCode
        flag 1 (0x2L): viewModel.country
        flag 2 (0x4L): viewModel.siteName
        flag 3 (0x8L): viewModel.city
        flag 4 (0x10L): viewModel.address
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
