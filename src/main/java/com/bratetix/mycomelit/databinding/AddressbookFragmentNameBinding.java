/*
 * Data-binding base class for addressbook_fragment_name, holding the addressbookNameValue EditText
 * and the btnSave Button. Each inflate and bind overload without a component argument passes
 * DataBindingUtil's default component to its deprecated counterpart. That counterpart creates the
 * binding through ViewDataBinding for this layout id. A subclass constructor fills the fields from
 * the views the framework has mapped.
 */
package com.bratetix.mycomelit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratetix.mycomelit.R;

public abstract class AddressbookFragmentNameBinding extends ViewDataBinding {
  @NonNull
  public final EditText addressbookNameValue;

  @NonNull
  public final Button btnSave;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the shown subclass
   * passes 0.
   */
  protected AddressbookFragmentNameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText addressbookNameValue, Button btnSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressbookNameValue = addressbookNameValue;
    this.btnSave = btnSave;
  }

  @NonNull
  public static AddressbookFragmentNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddressbookFragmentNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, adding the view to root when
    // attachToRoot is true.
    return ViewDataBinding.<AddressbookFragmentNameBinding>inflateInternal(inflater, R.layout.addressbook_fragment_name, root, attachToRoot, component);
  }

  @NonNull
  public static AddressbookFragmentNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddressbookFragmentNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller places the returned root view.
    return ViewDataBinding.<AddressbookFragmentNameBinding>inflateInternal(inflater, R.layout.addressbook_fragment_name, null, false, component);
  }

  public static AddressbookFragmentNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddressbookFragmentNameBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view by its layout id; the cast relies on that view coming from
    // this layout.
    return (AddressbookFragmentNameBinding)bind(component, view, R.layout.addressbook_fragment_name);
  }
}
