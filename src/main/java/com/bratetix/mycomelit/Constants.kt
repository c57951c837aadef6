/*
 * Shared top-level constants: permission request codes, dashboard icon names, native and web URL
 * markers, keys for extras and stored settings, names and tags for certificate and address-book
 * data, field length limits and download identifiers. Each const val is a compile-time value
 * copied into every place that reads it, so a changed value only reaches code compiled against the
 * new one. Nothing here holds state or logic; other code compares against these values or passes
 * them along.
 */
package com.bratetix.mycomelit

import kotlin.Pair

// Permission request codes
const val MYCOMELIT_REQUEST_LOCATION = 13455
const val MYCOMELIT_REQUEST_CAMERA = 2614

// Dashboard Application Icons
const val MYCOMELIT_ICON = "mycomelit"
const val DASHBOARD_ICON = "dashboard"
const val SERVICES_ICON = "services"
const val ULTRA_ICON = "ultra"
const val HELP_ICON = "help"
const val SETTINGS_2_ICON = "settings-2"
const val MYSITES_ICON = "mysites"
const val SITE_ICON = "site"
const val CONFIGURATOR_ICON = "configurator"
const val BLOG_ICON = "blog"
const val MYCONFIGURATIONS_ICON = "myconfigurations"
const val CONTACTS_ICON = "contacts"
const val OFFERS_ICON = "offers"
const val CATALOGUE_APP_ICON = "catalogue-app"
const val DOWNLOAD_APP_ICON = "download-app"
const val TICKET_ICON = "ticket"
const val LOGOUT_ICON = "logout"
const val PROFILE_APP_ICON = "profile-app"
const val PROMO_ICON = "promo"
const val TASK_ICON = "task"
const val CONTROL_ICON = "control"
const val WEBSITE_ICON = "website"
const val TRAINING_ICON = "training"
const val ASSISTANCE_ICON = "assistance"
const val FIRE_PROTECTION_ICON = "fire-protection"
const val VIDEO_ENTRY_ICON = "video-entry"
const val DEVICE_MANAGEMENT_ICON = "device-management"
const val VIDEO_SURVEILLANCE_ICON = "video-surveillance"
const val ANTI_INTRUSION_ICON = "anti-intrusion"
const val HOME_AUTOMATION_ICON = "home-automation"
const val VIDEO_ENTRY_VIP_ICON = "video-entry-vip"

const val NATIVE_URL = "native-url"
/**
 * Same text as LOGOUT_ICON, so a bare string match cannot tell this action value from that icon
 * name.
 */
const val NATIVE_VALUE_LOGOUT = "logout"
const val NATIVE_VALUE_MANAGE_DEVICE = "manage-device"
const val NATIVE_VALUE_DOWNLOAD = "downloads"
const val NATIVE_VALUE_MY_DEVICES = "my-devices"
const val NATIVE_VALUE_EXTERNAL_APP = "external-app"
const val NATIVE_VALUE_MANAGE_VIGIK = "manage-vigik"
const val NATIVE_VALUE_MANAGE_AGILE = "manage-agile"
const val NATIVE_VALUE_VIDEO = "youtube"
const val NATIVE_VALUE_NEWS = "facebook"
const val WEB_URL = "static-url"

const val KEY_COUNTRY = "key_country"
const val KEY_ISO_COUNTRY_CODE = "key_iso_country_code"
const val KEY_PERMISSION_STATUS = "key_permission_status"
const val KEY_USERNAME = "key_username"
const val KEY_PASSWORD = "key_password"
const val KEY_SITE = "key_site"
const val KEY_NAME = "key_name"
const val KEY_FORCE_RELOAD = "key_force_reload"
/**
 * A Pair of two Ints cannot be const val, which only allows primitives and String, so this is an
 * ordinary val created once when the file's class is first loaded.
 */
val INDIRECT_CALL_ACCESS_LENGTH = Pair(4, 6)
const val VIP_ADDRESS_MAX_LENGTH = 8
/**
 * Declared Long with the L suffix, so it can be passed straight to parameters of type Long without
 * conversion.
 */
const val DELETE_TIMEOUT = 5000L
const val TEXT_FIELD_MAX_LENGTH = 100
const val TEXT_FIELD_MAX_LENGTH_BYTES = 40
const val KEY_DEVICE_AUTH_ID = "key_device_auth_id"
const val KEY_DEVICE_TYPE = "device_type"

const val REQUEST_PROFILE_INFO_SELECT = "request_profile_info_select"

const val MYCOMELIT_END_USER_PREFIX_TAG = "end_user_cert_"
const val CLOUD_FILENAME_PRIVATE_KEY = "mycomelit_private_key_0"
const val CLOUD_FILENAME_PUBLIC_KEY = "mycomelit_public_key_0"
const val CLOUD_FILENAME_CSR = "mycomelit_csr_0"
const val CLOUD_CERTIFICATES_TAG = "mycomelit_certificates"
const val MYCOMELIT_ADDRESSBOOK_TAG = "mycomelit_addressbook"
const val MYCOMELIT_ADDRESSBOOK_PREFIX_NAME = "jfs_ft:fLDgJ1:"
const val KEY_ADDRESSBOOK_ROW_ID = "key_addressbook_row_id"
const val KEY_ADDRESSBOOK_ROW_UUID = "key_addressbook_uuid"
const val KEY_ADDRESSBOOK_ROW_POSITION = "key_addressbook_position"
const val KEY_ADDRESSBOOK_TYPE = "addressbook_type"
const val KEY_ADDRESSBOOK_NAME = "addressbook_name"
const val KEY_ADDRESSBOOK_ITEM = "key_addressbook_item"
const val KEY_ADDRESSBOOK_OVERRIDE = "key_addressbook_override"
const val KEY_ADDRESSBOOK_MISMATCH = "key_addressbook_mismatch"
/**
 * Held as text rather than as bytes or a number, so code matching it has to compare against
 * hex-encoded text.
 */
const val UT_PREFIX_HEX = "5554"
const val UT_NAME_LENGTH_HEX = 38
const val RFID_CODE_LENGTH = 8

const val KEY_USER_TYPE = "key_user_type"
const val KEY_BLUETOOTH_DEVICE = "device"
const val KEY_BLUETOOTH_DEVICE_RECONNECT = "reconnect"
const val KEY_DEVICE_ID32 = "key_device_id32"

const val CCAPI_VERSION = "1.1.0"

/**
 * When used as a FileProvider authority, it must equal the authority declared for that provider,
 * or FileProvider.getUriForFile fails.
 */
const val FILE_AUTHORITY = "com.bratetix.mycomelit.fileprovider"
const val COMELIT_SETTINGS = "ComelitSettings"
const val PRIMARY_SETTINGS = "PrimarySettings"
const val SBC_MAX_LENGTH = 3
const val BT_MAC_TYPE = "BT_MAC"
const val OVERRIDE_CACHE = "override_cache"
const val DOWNLOAD_CHANNEL_ID = "mycomelit_download_channel_id"
const val MIN_UUID = 19999L
const val VALUE_PARAMS = "params"
const val KEY_SBC = "SBC"
const val DELETE_DOWNLOAD_ACTION = "com.bratetix.mycomelit.download.delete"
const val DOWNLOAD_FOLDER = "MyComelitDownloadedFiles"
const val NATIVE = "NATIVE"
const val MODE = "mode"
const val KEY = "key"
const val CSV_FOLDER = "MyComelitCsvFiles"
const val KEY_NEARBY_DEVICES = "nearby_devices"
const val DEFAULT_ACCESS_CODE_LENGTH = 5

const val UlTo = "Ulto"

const val UT9260 = "UT9260M"

/**
 * These keys carry the package name as a prefix, as DELETE_DOWNLOAD_ACTION does, which keeps them
 * apart from extras that other code may put in the same Intent.
 */
const val DOWNLOAD_ID = "com.bratetix.mycomelit.download_id"
const val DOWNLOAD_STATUS = "com.bratetix.mycomelit.download_status"
const val DOWNLOAD_URI = "com.bratetix.mycomelit.download_uri"
