/*
 * Maps the app's Android layout resource ids and root-view tags to the matching ViewDataBinding
 * classes, and back again. getDataBinder turns a resource id into a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, then reads the root view's tag to choose between the portrait class
 * and the "layout-land" class for that layout. getLayoutId goes the other way, from a tag string
 * to a resource id, through InnerLayoutIdLookup. convertBrIdToString turns a binding-variable
 * index into its name through InnerBrLookup. collectDependencies returns the data binding
 * library's base adapters mapper as this mapper's single dependency. Every table is filled in a
 * static initializer when its class loads and is only read after that.
 */
package com.bratetix.mycomelit;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bratetix.mycomelit.databinding.AddressbookFragmentNameBindingImpl;
import com.bratetix.mycomelit.databinding.AddressbookFragmentTypeBindingImpl;
import com.bratetix.mycomelit.databinding.DeviceActivityDeviceManagementBindingImpl;
import com.bratetix.mycomelit.databinding.DeviceFragmentAddAddressbookItemBindingImpl;
import com.bratetix.mycomelit.databinding.DeviceFragmentAddDeviceBindingImpl;
import com.bratetix.mycomelit.databinding.DeviceFragmentAddSiteBindingImpl;
import com.bratetix.mycomelit.databinding.DeviceFragmentAddressbookListBindingImpl;
import com.bratetix.mycomelit.databinding.DeviceFragmentAddressbookListCheckBindingImpl;
import com.bratetix.mycomelit.databinding.DeviceFragmentAddressbookMismatchBindingImpl;
import com.bratetix.mycomelit.databinding.DeviceFragmentDevicesListBindingImpl;
import com.bratetix.mycomelit.databinding.DeviceFragmentLocationPermissionBindingImpl;
import com.bratetix.mycomelit.databinding.DeviceFragmentSelectDeviceBindingImpl;
import com.bratetix.mycomelit.databinding.DeviceFragmentSiteListBindingImpl;
import com.bratetix.mycomelit.databinding.DeviceFragmentSyncBindingImpl;
import com.bratetix.mycomelit.databinding.DeviceSiteItemBindingImpl;
import com.bratetix.mycomelit.databinding.DrawerHeaderBindingImpl;
import com.bratetix.mycomelit.databinding.DrawerMenuItemBindingImpl;
import com.bratetix.mycomelit.databinding.FieldBindingImpl;
import com.bratetix.mycomelit.databinding.FragmentCloudEnvironmentBindingImpl;
import com.bratetix.mycomelit.databinding.FragmentCountrySelectBindingImpl;
import com.bratetix.mycomelit.databinding.FragmentLoginBindingImpl;
import com.bratetix.mycomelit.databinding.FragmentLoginBindingLandImpl;
import com.bratetix.mycomelit.databinding.FragmentUserTypeSelectBindingImpl;
import com.bratetix.mycomelit.databinding.MainActivityBindingImpl;
import com.bratetix.mycomelit.databinding.MyDownloadActivityBindingImpl;
import com.bratetix.mycomelit.databinding.MyDownloadActivityBindingLandImpl;
import com.bratetix.mycomelit.databinding.MyDownloadCategoryItemBindingImpl;
import com.bratetix.mycomelit.databinding.MyDownloadDocumentItemBindingImpl;
import com.bratetix.mycomelit.databinding.MyDownloadFragmentCategoriesListBindingImpl;
import com.bratetix.mycomelit.databinding.MyDownloadFragmentDocumentsListBindingImpl;
import com.bratetix.mycomelit.databinding.NearbyDevicesFragmentBindingImpl;
import com.bratetix.mycomelit.databinding.PrivacyPolicyFragmentBindingImpl;
import com.bratetix.mycomelit.databinding.PrivacyPolicyFragmentBindingLandImpl;
import com.bratetix.mycomelit.databinding.RegisterFragmentBindingImpl;
import com.bratetix.mycomelit.databinding.RegisterFragmentBindingLandImpl;
import com.bratetix.mycomelit.databinding.ResetPasswordFragmentBindingImpl;
import com.bratetix.mycomelit.databinding.ResetPasswordFragmentBindingLandImpl;
import com.bratetix.mycomelit.databinding.ToolbarBindingImpl;
import com.bratetix.mycomelit.databinding.UpdateProfileFragmentBindingImpl;
import com.bratetix.mycomelit.databinding.UpdateProfileFragmentBindingLandImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A layout with a portrait and a landscape variant has one R.layout id but two tags and two
 * binding classes, so adding or renaming a layout means updating the constant,
 * INTERNAL_LAYOUT_ID_LOOKUP, the switch in getDataBinder and InnerLayoutIdLookup together, or
 * lookups will miss or throw.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 34 with no gaps and no repeats. None is 0, because 0 is what
   * SparseIntArray.get returns for an absent key, and getDataBinder reads 0 as "not a layout of
   * this mapper". A new constant must be positive and unused.
   */
  private static final int LAYOUT_ADDRESSBOOKFRAGMENTNAME = 1;

  private static final int LAYOUT_ADDRESSBOOKFRAGMENTTYPE = 2;

  private static final int LAYOUT_DEVICEACTIVITYDEVICEMANAGEMENT = 3;

  private static final int LAYOUT_DEVICEFRAGMENTADDADDRESSBOOKITEM = 4;

  private static final int LAYOUT_DEVICEFRAGMENTADDDEVICE = 5;

  /**
   * The values do not follow the field order: ADDRESSBOOKLIST is 7 while ADDSITE, declared below
   * it, is 6. Only uniqueness matters, because the switch refers to these names and never to their
   * numeric order.
   */
  private static final int LAYOUT_DEVICEFRAGMENTADDRESSBOOKLIST = 7;

  private static final int LAYOUT_DEVICEFRAGMENTADDRESSBOOKLISTCHECK = 8;

  private static final int LAYOUT_DEVICEFRAGMENTADDRESSBOOKMISMATCH = 9;

  /**
   * Takes 6, the gap left between ADDDEVICE (5) and ADDRESSBOOKLIST (7).
   */
  private static final int LAYOUT_DEVICEFRAGMENTADDSITE = 6;

  private static final int LAYOUT_DEVICEFRAGMENTDEVICESLIST = 10;

  private static final int LAYOUT_DEVICEFRAGMENTLOCATIONPERMISSION = 11;

  private static final int LAYOUT_DEVICEFRAGMENTSELECTDEVICE = 12;

  private static final int LAYOUT_DEVICEFRAGMENTSITELIST = 13;

  private static final int LAYOUT_DEVICEFRAGMENTSYNC = 14;

  private static final int LAYOUT_DEVICESITEITEM = 15;

  private static final int LAYOUT_DRAWERHEADER = 16;

  private static final int LAYOUT_DRAWERMENUITEM = 17;

  private static final int LAYOUT_FIELD = 18;

  private static final int LAYOUT_FRAGMENTCLOUDENVIRONMENT = 19;

  private static final int LAYOUT_FRAGMENTCOUNTRYSELECT = 20;

  private static final int LAYOUT_FRAGMENTLOGIN = 21;

  private static final int LAYOUT_FRAGMENTUSERTYPESELECT = 22;

  private static final int LAYOUT_MAINACTIVITY = 23;

  private static final int LAYOUT_MYDOWNLOADACTIVITY = 24;

  private static final int LAYOUT_MYDOWNLOADCATEGORYITEM = 25;

  private static final int LAYOUT_MYDOWNLOADDOCUMENTITEM = 26;

  private static final int LAYOUT_MYDOWNLOADFRAGMENTCATEGORIESLIST = 27;

  private static final int LAYOUT_MYDOWNLOADFRAGMENTDOCUMENTSLIST = 28;

  private static final int LAYOUT_NEARBYDEVICESFRAGMENT = 29;

  private static final int LAYOUT_PRIVACYPOLICYFRAGMENT = 30;

  private static final int LAYOUT_REGISTERFRAGMENT = 31;

  private static final int LAYOUT_RESETPASSWORDFRAGMENT = 32;

  private static final int LAYOUT_TOOLBAR = 33;

  private static final int LAYOUT_UPDATEPROFILEFRAGMENT = 34;

  /**
   * Keys are R.layout resource ids and values are the local constants above. The initial capacity
   * of 34 equals the number of entries the static block adds, so the array is sized once.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(34);

  static {
    // Each layout is put here once, even when it has a landscape variant, because both variants
    // share the same R.layout id. The variants are only told apart later by the view tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.addressbook_fragment_name, LAYOUT_ADDRESSBOOKFRAGMENTNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.addressbook_fragment_type, LAYOUT_ADDRESSBOOKFRAGMENTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_activity_device_management, LAYOUT_DEVICEACTIVITYDEVICEMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_fragment_add_addressbook_item, LAYOUT_DEVICEFRAGMENTADDADDRESSBOOKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_fragment_add_device, LAYOUT_DEVICEFRAGMENTADDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_fragment_add_site, LAYOUT_DEVICEFRAGMENTADDSITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_fragment_addressbook_list, LAYOUT_DEVICEFRAGMENTADDRESSBOOKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_fragment_addressbook_list_check, LAYOUT_DEVICEFRAGMENTADDRESSBOOKLISTCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_fragment_addressbook_mismatch, LAYOUT_DEVICEFRAGMENTADDRESSBOOKMISMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_fragment_devices_list, LAYOUT_DEVICEFRAGMENTDEVICESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_fragment_location_permission, LAYOUT_DEVICEFRAGMENTLOCATIONPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_fragment_select_device, LAYOUT_DEVICEFRAGMENTSELECTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_fragment_site_list, LAYOUT_DEVICEFRAGMENTSITELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_fragment_sync, LAYOUT_DEVICEFRAGMENTSYNC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_site_item, LAYOUT_DEVICESITEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drawer_header, LAYOUT_DRAWERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drawer_menu_item, LAYOUT_DRAWERMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.field, LAYOUT_FIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cloud_environment, LAYOUT_FRAGMENTCLOUDENVIRONMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_country_select, LAYOUT_FRAGMENTCOUNTRYSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_type_select, LAYOUT_FRAGMENTUSERTYPESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity, LAYOUT_MAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_download_activity, LAYOUT_MYDOWNLOADACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_download_category_item, LAYOUT_MYDOWNLOADCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_download_document_item, LAYOUT_MYDOWNLOADDOCUMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_download_fragment_categories_list, LAYOUT_MYDOWNLOADFRAGMENTCATEGORIESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_download_fragment_documents_list, LAYOUT_MYDOWNLOADFRAGMENTDOCUMENTSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nearby_devices_fragment, LAYOUT_NEARBYDEVICESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.privacy_policy_fragment, LAYOUT_PRIVACYPOLICYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.register_fragment, LAYOUT_REGISTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reset_password_fragment, LAYOUT_RESETPASSWORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar, LAYOUT_TOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.update_profile_fragment, LAYOUT_UPDATEPROFILEFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Resolves to 0 for any resource id not put in the static block, which sends control straight
    // to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked only after the layout is known to this mapper, so views of unrelated
      // layouts are never required to carry one.
      final Object tag = view.getTag();
      // A known layout whose root has no tag throws instead of returning null. A null result is
      // kept to mean only "layout not handled here".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag by string equality against that layout's exact tag strings. Any
      // other value, such as a tag from a different layout, throws IllegalArgumentException that
      // includes the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ADDRESSBOOKFRAGMENTNAME: {
          if ("layout/addressbook_fragment_name_0".equals(tag)) {
            return new AddressbookFragmentNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for addressbook_fragment_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDRESSBOOKFRAGMENTTYPE: {
          if ("layout/addressbook_fragment_type_0".equals(tag)) {
            return new AddressbookFragmentTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for addressbook_fragment_type is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEACTIVITYDEVICEMANAGEMENT: {
          if ("layout/device_activity_device_management_0".equals(tag)) {
            return new DeviceActivityDeviceManagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_activity_device_management is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEFRAGMENTADDADDRESSBOOKITEM: {
          if ("layout/device_fragment_add_addressbook_item_0".equals(tag)) {
            return new DeviceFragmentAddAddressbookItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_fragment_add_addressbook_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEFRAGMENTADDDEVICE: {
          if ("layout/device_fragment_add_device_0".equals(tag)) {
            return new DeviceFragmentAddDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_fragment_add_device is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEFRAGMENTADDSITE: {
          if ("layout/device_fragment_add_site_0".equals(tag)) {
            return new DeviceFragmentAddSiteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_fragment_add_site is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEFRAGMENTADDRESSBOOKLIST: {
          if ("layout/device_fragment_addressbook_list_0".equals(tag)) {
            return new DeviceFragmentAddressbookListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_fragment_addressbook_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEFRAGMENTADDRESSBOOKLISTCHECK: {
          if ("layout/device_fragment_addressbook_list_check_0".equals(tag)) {
            return new DeviceFragmentAddressbookListCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_fragment_addressbook_list_check is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEFRAGMENTADDRESSBOOKMISMATCH: {
          if ("layout/device_fragment_addressbook_mismatch_0".equals(tag)) {
            return new DeviceFragmentAddressbookMismatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_fragment_addressbook_mismatch is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEFRAGMENTDEVICESLIST: {
          if ("layout/device_fragment_devices_list_0".equals(tag)) {
            return new DeviceFragmentDevicesListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_fragment_devices_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEFRAGMENTLOCATIONPERMISSION: {
          if ("layout/device_fragment_location_permission_0".equals(tag)) {
            return new DeviceFragmentLocationPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_fragment_location_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEFRAGMENTSELECTDEVICE: {
          if ("layout/device_fragment_select_device_0".equals(tag)) {
            return new DeviceFragmentSelectDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_fragment_select_device is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEFRAGMENTSITELIST: {
          if ("layout/device_fragment_site_list_0".equals(tag)) {
            return new DeviceFragmentSiteListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_fragment_site_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEFRAGMENTSYNC: {
          if ("layout/device_fragment_sync_0".equals(tag)) {
            return new DeviceFragmentSyncBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_fragment_sync is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESITEITEM: {
          if ("layout/device_site_item_0".equals(tag)) {
            return new DeviceSiteItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_site_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DRAWERHEADER: {
          if ("layout/drawer_header_0".equals(tag)) {
            return new DrawerHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for drawer_header is invalid. Received: " + tag);
        }
        case  LAYOUT_DRAWERMENUITEM: {
          if ("layout/drawer_menu_item_0".equals(tag)) {
            return new DrawerMenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for drawer_menu_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FIELD: {
          if ("layout/field_0".equals(tag)) {
            return new FieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for field is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLOUDENVIRONMENT: {
          if ("layout/fragment_cloud_environment_0".equals(tag)) {
            return new FragmentCloudEnvironmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cloud_environment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUNTRYSELECT: {
          if ("layout/fragment_country_select_0".equals(tag)) {
            return new FragmentCountrySelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_country_select is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          // Second accepted tag for this layout: the landscape variant gets its own binding class,
          // built from the same component and view.
          if ("layout-land/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERTYPESELECT: {
          if ("layout/fragment_user_type_select_0".equals(tag)) {
            return new FragmentUserTypeSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_type_select is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITY: {
          if ("layout/main_activity_0".equals(tag)) {
            return new MainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MYDOWNLOADACTIVITY: {
          if ("layout/my_download_activity_0".equals(tag)) {
            return new MyDownloadActivityBindingImpl(component, view);
          }
          // Same portrait/landscape split as fragment_login: two tags share one resource id but
          // produce different binding classes.
          if ("layout-land/my_download_activity_0".equals(tag)) {
            return new MyDownloadActivityBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_download_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MYDOWNLOADCATEGORYITEM: {
          if ("layout/my_download_category_item_0".equals(tag)) {
            return new MyDownloadCategoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_download_category_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MYDOWNLOADDOCUMENTITEM: {
          if ("layout/my_download_document_item_0".equals(tag)) {
            return new MyDownloadDocumentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_download_document_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MYDOWNLOADFRAGMENTCATEGORIESLIST: {
          if ("layout/my_download_fragment_categories_list_0".equals(tag)) {
            return new MyDownloadFragmentCategoriesListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_download_fragment_categories_list is invalid. Received: " + tag);
        }
        case  LAYOUT_MYDOWNLOADFRAGMENTDOCUMENTSLIST: {
          if ("layout/my_download_fragment_documents_list_0".equals(tag)) {
            return new MyDownloadFragmentDocumentsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_download_fragment_documents_list is invalid. Received: " + tag);
        }
        case  LAYOUT_NEARBYDEVICESFRAGMENT: {
          if ("layout/nearby_devices_fragment_0".equals(tag)) {
            return new NearbyDevicesFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nearby_devices_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PRIVACYPOLICYFRAGMENT: {
          // Here the landscape tag is tested first. The order of the two checks does not change
          // the result, because the strings differ and only one can equal the tag.
          if ("layout-land/privacy_policy_fragment_0".equals(tag)) {
            return new PrivacyPolicyFragmentBindingLandImpl(component, view);
          }
          if ("layout/privacy_policy_fragment_0".equals(tag)) {
            return new PrivacyPolicyFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for privacy_policy_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_REGISTERFRAGMENT: {
          // Landscape first, then portrait, with the same outcome as any other order for the
          // reason given for privacy_policy_fragment.
          if ("layout-land/register_fragment_0".equals(tag)) {
            return new RegisterFragmentBindingLandImpl(component, view);
          }
          if ("layout/register_fragment_0".equals(tag)) {
            return new RegisterFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for register_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RESETPASSWORDFRAGMENT: {
          // Same two-variant pattern; anything other than these two exact strings falls through to
          // the throw.
          if ("layout-land/reset_password_fragment_0".equals(tag)) {
            return new ResetPasswordFragmentBindingLandImpl(component, view);
          }
          if ("layout/reset_password_fragment_0".equals(tag)) {
            return new ResetPasswordFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reset_password_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBAR: {
          if ("layout/toolbar_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_UPDATEPROFILEFRAGMENT: {
          // Portrait is tested before landscape here, the reverse of the three cases above, with
          // no effect on which class is returned.
          if ("layout/update_profile_fragment_0".equals(tag)) {
            return new UpdateProfileFragmentBindingImpl(component, view);
          }
          if ("layout-land/update_profile_fragment_0".equals(tag)) {
            return new UpdateProfileFragmentBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for update_profile_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local id is 0, that is, when layoutId is not one of the 34 layouts in
    // INTERNAL_LAYOUT_ID_LOOKUP. Every known layout either returns a binding or throws inside the
    // switch.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always in range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      // As in the single-view method, a known layout whose first view has no tag throws rather
      // than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this method returns null for known layouts with
    // a tag as well as for unknown layouts.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 before the map is touched.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag makes get return null, which is replaced by 0 rather than unboxed, so a miss
    // never throws NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a static nested class so that its table is filled the first time convertBrIdToString
   * reads sKeys, not when DataBinderMapperImpl itself loads.
   */
  private static class InnerBrLookup {
    /**
     * Keys are binding-variable indices and values are the variable names. The capacity of 10
     * equals the ten entries added below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      // Index 0 is "_all"; the named variables take indices 1 to 9.
      sKeys.put(0, "_all");
      sKeys.put(1, "categoriesListViewModel");
      sKeys.put(2, "category");
      sKeys.put(3, "clickListener");
      sKeys.put(4, "document");
      sKeys.put(5, "documentsListViewModel");
      sKeys.put(6, "field");
      sKeys.put(7, "headerViewModel");
      sKeys.put(8, "item");
      sKeys.put(9, "viewModel");
    }
  }

  /**
   * Also a static nested class, so its table is filled on the first getLayoutId call that passes a
   * non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The 40 initial capacity matches the 40 entries below. With HashMap's default load factor,
     * that request gives a 64-slot table with a resize threshold of 48, so filling it never
     * triggers a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(40);

    static {
      // Keys have the form "layout/<name>_0" for portrait and "layout-land/<name>_0" for
      // landscape. They must match, character for character, the strings tested in getDataBinder,
      // or a tag that resolves here would throw there.
      sKeys.put("layout/addressbook_fragment_name_0", com.bratetix.mycomelit.R.layout.addressbook_fragment_name);
      sKeys.put("layout/addressbook_fragment_type_0", com.bratetix.mycomelit.R.layout.addressbook_fragment_type);
      sKeys.put("layout/device_activity_device_management_0", com.bratetix.mycomelit.R.layout.device_activity_device_management);
      sKeys.put("layout/device_fragment_add_addressbook_item_0", com.bratetix.mycomelit.R.layout.device_fragment_add_addressbook_item);
      sKeys.put("layout/device_fragment_add_device_0", com.bratetix.mycomelit.R.layout.device_fragment_add_device);
      sKeys.put("layout/device_fragment_add_site_0", com.bratetix.mycomelit.R.layout.device_fragment_add_site);
      sKeys.put("layout/device_fragment_addressbook_list_0", com.bratetix.mycomelit.R.layout.device_fragment_addressbook_list);
      sKeys.put("layout/device_fragment_addressbook_list_check_0", com.bratetix.mycomelit.R.layout.device_fragment_addressbook_list_check);
      sKeys.put("layout/device_fragment_addressbook_mismatch_0", com.bratetix.mycomelit.R.layout.device_fragment_addressbook_mismatch);
      sKeys.put("layout/device_fragment_devices_list_0", com.bratetix.mycomelit.R.layout.device_fragment_devices_list);
      sKeys.put("layout/device_fragment_location_permission_0", com.bratetix.mycomelit.R.layout.device_fragment_location_permission);
      sKeys.put("layout/device_fragment_select_device_0", com.bratetix.mycomelit.R.layout.device_fragment_select_device);
      sKeys.put("layout/device_fragment_site_list_0", com.bratetix.mycomelit.R.layout.device_fragment_site_list);
      sKeys.put("layout/device_fragment_sync_0", com.bratetix.mycomelit.R.layout.device_fragment_sync);
      sKeys.put("layout/device_site_item_0", com.bratetix.mycomelit.R.layout.device_site_item);
      sKeys.put("layout/drawer_header_0", com.bratetix.mycomelit.R.layout.drawer_header);
      sKeys.put("layout/drawer_menu_item_0", com.bratetix.mycomelit.R.layout.drawer_menu_item);
      sKeys.put("layout/field_0", com.bratetix.mycomelit.R.layout.field);
      sKeys.put("layout/fragment_cloud_environment_0", com.bratetix.mycomelit.R.layout.fragment_cloud_environment);
      sKeys.put("layout/fragment_country_select_0", com.bratetix.mycomelit.R.layout.fragment_country_select);
      sKeys.put("layout/fragment_login_0", com.bratetix.mycomelit.R.layout.fragment_login);
      // Two tags point to the same resource id, so this table is many-to-one. Going from the id
      // back to the right variant is done only by the tag comparison in getDataBinder.
      sKeys.put("layout-land/fragment_login_0", com.bratetix.mycomelit.R.layout.fragment_login);
      sKeys.put("layout/fragment_user_type_select_0", com.bratetix.mycomelit.R.layout.fragment_user_type_select);
      sKeys.put("layout/main_activity_0", com.bratetix.mycomelit.R.layout.main_activity);
      sKeys.put("layout/my_download_activity_0", com.bratetix.mycomelit.R.layout.my_download_activity);
      sKeys.put("layout-land/my_download_activity_0", com.bratetix.mycomelit.R.layout.my_download_activity);
      sKeys.put("layout/my_download_category_item_0", com.bratetix.mycomelit.R.layout.my_download_category_item);
      sKeys.put("layout/my_download_document_item_0", com.bratetix.mycomelit.R.layout.my_download_document_item);
      sKeys.put("layout/my_download_fragment_categories_list_0", com.bratetix.mycomelit.R.layout.my_download_fragment_categories_list);
      sKeys.put("layout/my_download_fragment_documents_list_0", com.bratetix.mycomelit.R.layout.my_download_fragment_documents_list);
      sKeys.put("layout/nearby_devices_fragment_0", com.bratetix.mycomelit.R.layout.nearby_devices_fragment);
      // privacy_policy_fragment, register_fragment, reset_password_fragment and
      // update_profile_fragment also have both a portrait and a landscape key. Insertion order
      // does not matter because every key is distinct.
      sKeys.put("layout-land/privacy_policy_fragment_0", com.bratetix.mycomelit.R.layout.privacy_policy_fragment);
      sKeys.put("layout/privacy_policy_fragment_0", com.bratetix.mycomelit.R.layout.privacy_policy_fragment);
      sKeys.put("layout-land/register_fragment_0", com.bratetix.mycomelit.R.layout.register_fragment);
      sKeys.put("layout/register_fragment_0", com.bratetix.mycomelit.R.layout.register_fragment);
      sKeys.put("layout-land/reset_password_fragment_0", com.bratetix.mycomelit.R.layout.reset_password_fragment);
      sKeys.put("layout/reset_password_fragment_0", com.bratetix.mycomelit.R.layout.reset_password_fragment);
      sKeys.put("layout/toolbar_0", com.bratetix.mycomelit.R.layout.toolbar);
      sKeys.put("layout/update_profile_fragment_0", com.bratetix.mycomelit.R.layout.update_profile_fragment);
      sKeys.put("layout-land/update_profile_fragment_0", com.bratetix.mycomelit.R.layout.update_profile_fragment);
    }
  }
}
