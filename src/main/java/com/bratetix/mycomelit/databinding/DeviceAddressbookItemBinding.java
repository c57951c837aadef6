/*
 * Binds the address book entry row layout. The layout has paired title and value text views for
 * first name, second name, description, call address, access code and RFID code, plus status,
 * statusIcon, itemEditable, itemVisibility and itemReorder views. inflate builds the layout and
 * hands its root to bind. bind looks up every child by ID in a fixed order and stops at the first
 * one not found. The root ConstraintLayout is returned by getRoot and also kept as rootContainer,
 * while itemContainer is a separate ConstraintLayout found among the children.
 */
package com.bratetix.mycomelit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.mycomelit.R;

public final class DeviceAddressbookItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accessCodeTitle;

  @NonNull
  public final TextView accessCodeValue;

  @NonNull
  public final TextView callAddressTitle;

  @NonNull
  public final TextView callAddressValue;

  @NonNull
  public final TextView descriptionTitle;

  @NonNull
  public final TextView descriptionValue;

  @NonNull
  public final TextView firstNameTitle;

  @NonNull
  public final TextView firstNameValue;

  /**
   * Found by ID among the root's descendants rather than taken from the root, so it is a different
   * view from rootContainer.
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final ImageView itemEditable;

  /**
   * Declared as a LinearLayout, so the layout's view with this ID must be one, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout itemReorder;

  @NonNull
  public final ImageView itemVisibility;

  @NonNull
  public final TextView rfidCodeTitle;

  @NonNull
  public final TextView rfidCodeValue;

  /**
   * The root view itself, stored twice: once privately for getRoot and once here for public
   * access.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final TextView secondNameTitle;

  @NonNull
  public final TextView secondNameValue;

  @NonNull
  public final TextView status;

  @NonNull
  public final ImageView statusIcon;

  /**
   * Private: instances come only from bind, which passes a non-null view for every argument.
   */
  private DeviceAddressbookItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accessCodeTitle, @NonNull TextView accessCodeValue,
      @NonNull TextView callAddressTitle, @NonNull TextView callAddressValue,
      @NonNull TextView descriptionTitle, @NonNull TextView descriptionValue,
      @NonNull TextView firstNameTitle, @NonNull TextView firstNameValue,
      @NonNull ConstraintLayout itemContainer, @NonNull ImageView itemEditable,
      @NonNull LinearLayout itemReorder, @NonNull ImageView itemVisibility,
      @NonNull TextView rfidCodeTitle, @NonNull TextView rfidCodeValue,
      @NonNull ConstraintLayout rootContainer, @NonNull TextView secondNameTitle,
      @NonNull TextView secondNameValue, @NonNull TextView status, @NonNull ImageView statusIcon) {
    this.rootView = rootView;
    this.accessCodeTitle = accessCodeTitle;
    this.accessCodeValue = accessCodeValue;
    this.callAddressTitle = callAddressTitle;
    this.callAddressValue = callAddressValue;
    this.descriptionTitle = descriptionTitle;
    this.descriptionValue = descriptionValue;
    this.firstNameTitle = firstNameTitle;
    this.firstNameValue = firstNameValue;
    this.itemContainer = itemContainer;
    this.itemEditable = itemEditable;
    this.itemReorder = itemReorder;
    this.itemVisibility = itemVisibility;
    this.rfidCodeTitle = rfidCodeTitle;
    this.rfidCodeValue = rfidCodeValue;
    this.rootContainer = rootContainer;
    this.secondNameTitle = secondNameTitle;
    this.secondNameValue = secondNameValue;
    this.status = status;
    this.statusIcon = statusIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceAddressbookItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceAddressbookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only to get matching layout params, then attaches by hand when
    // attachToParent is true. A null parent combined with true throws from addView.
    View root = inflater.inflate(R.layout.device_addressbook_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceAddressbookItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves the missing view's ID behind. The
    // eighteen lookups run in order from accessCodeTitle to statusIcon, so when several views are
    // missing, only the first one is reported.
    missingId: {
      id = R.id.accessCodeTitle;
      TextView accessCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (accessCodeTitle == null) {
        break missingId;
      }

      id = R.id.accessCodeValue;
      TextView accessCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (accessCodeValue == null) {
        break missingId;
      }

      id = R.id.callAddressTitle;
      TextView callAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (callAddressTitle == null) {
        break missingId;
      }

      id = R.id.callAddressValue;
      TextView callAddressValue = ViewBindings.findChildViewById(rootView, id);
      if (callAddressValue == null) {
        break missingId;
      }

      id = R.id.descriptionTitle;
      TextView descriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitle == null) {
        break missingId;
      }

      id = R.id.descriptionValue;
      TextView descriptionValue = ViewBindings.findChildViewById(rootView, id);
      if (descriptionValue == null) {
        break missingId;
      }

      id = R.id.firstNameTitle;
      TextView firstNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstNameTitle == null) {
        break missingId;
      }

      id = R.id.firstNameValue;
      TextView firstNameValue = ViewBindings.findChildViewById(rootView, id);
      if (firstNameValue == null) {
        break missingId;
      }

      id = R.id.itemContainer;
      ConstraintLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.itemEditable;
      ImageView itemEditable = ViewBindings.findChildViewById(rootView, id);
      if (itemEditable == null) {
        break missingId;
      }

      id = R.id.itemReorder;
      LinearLayout itemReorder = ViewBindings.findChildViewById(rootView, id);
      if (itemReorder == null) {
        break missingId;
      }

      id = R.id.itemVisibility;
      ImageView itemVisibility = ViewBindings.findChildViewById(rootView, id);
      if (itemVisibility == null) {
        break missingId;
      }

      id = R.id.rfidCodeTitle;
      TextView rfidCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (rfidCodeTitle == null) {
        break missingId;
      }

      id = R.id.rfidCodeValue;
      TextView rfidCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (rfidCodeValue == null) {
        break missingId;
      }

      // Not looked up: the root is cast directly, which throws ClassCastException if it is not a
      // ConstraintLayout. id keeps its last value because no lookup can fail here.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.secondNameTitle;
      TextView secondNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondNameTitle == null) {
        break missingId;
      }

      id = R.id.secondNameValue;
      TextView secondNameValue = ViewBindings.findChildViewById(rootView, id);
      if (secondNameValue == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The root is cast again for the private
      // rootView, giving rootView and rootContainer the same object.
      return new DeviceAddressbookItemBinding((ConstraintLayout) rootView, accessCodeTitle,
          accessCodeValue, callAddressTitle, callAddressValue, descriptionTitle, descriptionValue,
          firstNameTitle, firstNameValue, itemContainer, itemEditable, itemReorder, itemVisibility,
          rfidCodeTitle, rfidCodeValue, rootContainer, secondNameTitle, secondNameValue, status,
          statusIcon);
    }
    // Example: if itemReorder and status are both absent, the block breaks at itemReorder, so its
    // resource name is the one reported and status is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
