/*
 * Binding for the address book list layout that only locates views: the root ConstraintLayout and
 * seven views found by id are handed to the superclass, three of them wrapped in their own nested
 * bindings. No expression reads the view model, so onFieldChange always reports no change,
 * setViewModel only stores the reference and executeBindings just clears the dirty mask.
 */
package com.bratetix.mycomelit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratetix.mycomelit.R;

public class DeviceFragmentAddressbookListBindingImpl extends DeviceFragmentAddressbookListBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root and the seven ids fill slots 1 to 7, which is why mapBindings is given 8
    // slots.
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.addressbook_header_layout, 1);
    sViewsWithIds.put(R.id.addressbook_empty_layout, 2);
    sViewsWithIds.put(R.id.syncLayout, 3);
    sViewsWithIds.put(R.id.coordinatorLayout, 4);
    sViewsWithIds.put(R.id.addressBookRecyclerView, 5);
    sViewsWithIds.put(R.id.bottomAppBar, 6);
    sViewsWithIds.put(R.id.addAdressbookItem, 7);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public DeviceFragmentAddressbookListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private DeviceFragmentAddressbookListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observable slots because nothing is observed; each sub-layout slot is wrapped in its
    // nested binding only when that view exists, otherwise null is passed on.
    super(bindingComponent, root, 0
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
        , (com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView) bindings[5]
        , (bindings[2] != null) ? com.bratetix.mycomelit.databinding.AddressbookEmptyLayoutBinding.bind((View) bindings[2]) : null
        , (bindings[1] != null) ? com.bratetix.mycomelit.databinding.AddressbookHeaderLayoutBinding.bind((View) bindings[1]) : null
        , (com.google.android.material.bottomappbar.BottomAppBar) bindings[6]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4]
        , (bindings[3] != null) ? com.bratetix.mycomelit.databinding.AddressbookSyncLayoutBinding.bind((View) bindings[3]) : null
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-invalidation bit; it only keeps hasPendingBindings true until
      // executeBindings clears it.
      mDirtyFlags = 0x2L;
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
    // Variable id 9 is routed to setViewModel; any other id is rejected with false.
    if (9 == variableId) {
      setViewModel((com.bratetix.mycomelit.ui.addressbook.summary.AddressbookListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.bratetix.mycomelit.ui.addressbook.summary.AddressbookListViewModel ViewModel) {
    // No dirty bit or rebind follows, as nothing in this binding reads the view model.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observable slots registered, no field change ever needs a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the mask under the lock is the whole binding pass, since no view takes a value
      // from an expression.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
  flag mapping end*/
}
