/*
 * Binds a Field to the form row in both directions. The title, hint, length limit and value flow
 * from the Field into the views, and the mandatory marker follows the Field's observable
 * isMandatory flag. Text typed into value is written back through Field.setValue. The dirty bits
 * are 0x1 when the observed isMandatory reports a change, 0x2 when setField is called and 0x4 for
 * a full refresh. executeBindings consumes them under the object lock and updates only the views
 * each bit affects.
 */
package com.bratetix.mycomelit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.bratetix.mycomelit.R;

public class FieldBindingImpl extends FieldBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only valueLayout is looked up by id, in slot 4; the root and the other three views are
        // found by binding tags, so their tags are cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.valueLayout, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FieldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FieldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 tracks the Field's isMandatory ObservableField.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            );
        this.mandatory.setTag(null);
        // The root layout has no public field, so it is kept here so its tag can be cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.value.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 6 is the variable id for field; any other id returns false.
        if (6 == variableId) {
            setField((com.bratetix.mycomelit.ui.addressbook.component.Field) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setField(@Nullable com.bratetix.mycomelit.ui.addressbook.component.Field Field) {
        this.mField = Field;
        synchronized(this) {
            // 0x2 refreshes the text views and, through the 0x7 test, the mandatory marker as
            // well.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observable, and it is registered by updateRegistration in
                // executeBindings.
                return onChangeFieldIsMandatory((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFieldIsMandatory(androidx.databinding.ObservableField<java.lang.Boolean> FieldIsMandatory, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableField.set reports. Any other id is
        // ignored and returns false, so no rebind is scheduled.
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
        androidx.databinding.ObservableField<java.lang.Boolean> fieldIsMandatory = null;
        java.lang.String fieldTitle = null;
        java.lang.String fieldValue = null;
        com.bratetix.mycomelit.ui.addressbook.component.Field field = mField;
        java.lang.Boolean fieldIsMandatoryBoolean = null;
        java.lang.String fieldHintValue = null;
        int fieldInputLimit = 0;
        int fieldIsMandatoryViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                if (field != null) {
                    // The plain text values are read only when the Field itself changed or
                    // everything is being refreshed, not when only isMandatory fired.
                    if ((dirtyFlags & 0x6L) != 0) {
                        // read field.title
                        fieldTitle = field.getTitle();
                        // read field.value
                        fieldValue = field.getValue();
                        // read field.hintValue
                        fieldHintValue = field.getHintValue();
                        // read field.inputLimit
                        fieldInputLimit = field.getInputLimit();
                    }
                    // read field.isMandatory
                    fieldIsMandatory = field.isMandatory();
                }


                // Moves the slot 0 listener to the current ObservableField. With a null field or a
                // null isMandatory the old registration is dropped, so a replaced Field stops
                // driving this row.
                updateRegistration(0, fieldIsMandatory);


                if (fieldIsMandatory != null) {
                    // read field.isMandatory.get()
                    fieldIsMandatoryBoolean = fieldIsMandatory.get();
                }
            // Example: isMandatory holding TRUE gives VISIBLE; holding FALSE or null, or having no
            // Field at all, gives GONE.
            if ((dirtyFlags & 0x7L) != 0) {
                if (androidx.databinding.ViewDataBinding.safeUnbox(fieldIsMandatoryBoolean)) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(field.isMandatory.get()) ? View.VISIBLE : View.GONE
                fieldIsMandatoryViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(fieldIsMandatoryBoolean) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, fieldTitle);
            this.value.setHint(fieldHintValue);
            // With no Field, the limit passed here is 0 and the title, hint and value are all set
            // to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.value, fieldInputLimit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value, fieldValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The text watcher is installed on each full refresh and reports every edit to
            // valueandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.value, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, valueandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mandatory.setVisibility(fieldIsMandatoryViewVISIBLEViewGONE);
        }
    }
    /**
     * Copies the current text of value into mField on each edit; with no Field bound, the edit
     * stays only in the view.
     */
    private InverseBindingListener valueandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of field.value
            //         is field.value = (java.lang.String) callbackArg_0
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(value);
            // localize variables for thread safety
            // field
            com.bratetix.mycomelit.ui.addressbook.component.Field field = mField;
            // field != null
            boolean fieldJavaLangObjectNull = false;



            fieldJavaLangObjectNull = (field) != (null);
            if (fieldJavaLangObjectNull) {




                field.setValue(((java.lang.String) callbackArg0));
            }
        }
    };
    /**
     * Starting with every bit set counts as pending until the constructor's invalidateAll sets
     * 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
