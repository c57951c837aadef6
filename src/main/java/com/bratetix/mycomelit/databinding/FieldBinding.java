/*
 * Holds typed references to the views of one address-book form field (the title, the mandatory
 * marker, the text input and its TextInputLayout) together with the Field they show, and offers
 * static factories that return a bound instance. inflate builds the views from R.layout.field and
 * bind wraps an existing tree. Both go through ViewDataBinding with the default DataBindingUtil
 * component unless one is passed. FieldBindingImpl implements setField.
 */
package com.bratetix.mycomelit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratetix.mycomelit.R;
import com.bratetix.mycomelit.ui.addressbook.component.Field;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FieldBinding extends ViewDataBinding {
  @NonNull
  public final TextView mandatory;

  @NonNull
  public final TextView title;

  @NonNull
  public final EditText value;

  @NonNull
  public final TextInputLayout valueLayout;

  /**
   * The Field being edited; setField in FieldBindingImpl writes it and getField returns it, or
   * null before the first set.
   */
  @Bindable
  protected Field mField;

  /**
   * _localFieldCount is the number of observables the subclass tracks; FieldBindingImpl passes 1,
   * for the field's mandatory flag.
   */
  protected FieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mandatory, TextView title, EditText value, TextInputLayout valueLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mandatory = mandatory;
    this.title = title;
    this.value = value;
    this.valueLayout = valueLayout;
  }

  public abstract void setField(@Nullable Field field);

  @Nullable
  public Field getField() {
    return mField;
  }

  @NonNull
  public static FieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FieldBinding>inflateInternal(inflater, R.layout.field, root, attachToRoot, component);
  }

  @NonNull
  public static FieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Not attached to any parent, so the caller must add the returned root view itself.
    return ViewDataBinding.<FieldBinding>inflateInternal(inflater, R.layout.field, null, false, component);
  }

  public static FieldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FieldBinding bind(@NonNull View view, @Nullable Object component) {
    return (FieldBinding)bind(component, view, R.layout.field);
  }
}
