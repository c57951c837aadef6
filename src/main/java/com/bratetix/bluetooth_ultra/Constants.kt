/*
 * Shared values for the BLE package: device model prefixes, row limits, device status codes, and
 * the action and extra keys used by local broadcasts.
 */
package com.bratetix.bluetooth_ultra

import com.bratetix.database_ultra.model.addressbook.UltraBleDeviceType

/**
 * Links each device type to its model prefix string.
 */
val modelMap = hashMapOf(
    UltraBleDeviceType.ULTO to ULTO_PREFIX,
    UltraBleDeviceType.UDIR to UDIR_PREFIX)

/**
 * Same text as the session id that clearSession writes.
 */
const val NULL_SESSION_ID : String = "0"

const val ULTO_PREFIX = "UT9270"

const val UDIR_PREFIX = "UT9260M"

const val ULTO_MAX_ROWS = 50

const val UDIR_MAX_ROWS = 2

/**
 * Status codes compared with BleStatus.code in generateWorkflow. UNREGISTERED, REGISTERED, EUCRT,
 * CHALLENGE_1_COMPLETE and CHALLENGE_2_COMPLETE have workflows there, while LINK_ACTIVE and
 * LINK_INACTIVE fall into its empty default. StoreEndUserCertCloudTask writes REGISTERED into
 * newStatus.
 */
const val REGISTERED = 1

const val LINK_ACTIVE = 5

const val LINK_INACTIVE = 6

const val UNREGISTERED = 0

const val EUCRT = 3

const val CLOUD_CSR_INDEX ="ED10930063DCDF716306AEA9A12BB306E6408AB1"

const val CLOUD_CERTIFICATES_TAG = "mycomelit_certificates"

const val NEW_ROW = 4294967295L

const val TEMP_ROW = -1L

const val DEFAULT_ACCESS_CODE_LENGTH = 5

const val CHALLENGE_1_COMPLETE = 7

const val CHALLENGE_2_COMPLETE = 31

const val DEVICE_TYPE = "Android"

const val TERMINATOR_CHARACTER = "}"

const val DEFAULT_MTU_VALUE = 502

/**
 * Number of keys per delete task; chunckDeleteTask splits longer key lists by this size.
 */
const val DELETE_MAX_ROWS = 100

//Special constant

const val BROADCAST_CONNECTION_STATE = "com.bratetix.bluetooth.BROADCAST_CONNECTION_STATE"
/**
 * Several action strings here have the same text as the private constants in CommunicationService,
 * so receivers registered with them get that service's local broadcasts.
 */
const val BROADCAST_SERVICES_DISCOVERED = "com.bratetix.bluetooth.BROADCAST_SERVICES_DISCOVERED"
const val BROADCAST_ADDRESSBOOK_OPERATION_GET = "com.bratetix.bluetooth.BROADCAST_ADDRESSBOOK_OPERATION_GET"
const val BROADCAST_DEVICE_READY = "com.bratetix.bluetooth.DEVICE_READY"
const val BROADCAST_DEVICE_OPERATION_UPDATE_UNLINK = "com.bratetix.bluetooth.BROADCAST_DEVICE_OPERATION_UPDATE_UNLINK"
const val BROADCAST_ADDRESSBOOK_OPERATION_IN_PROGRESS = "com.bratetix.bluetooth.BROADCAST_ADDRESSBOOK_OPERATION_IN_PROGRESS"
const val BROADCAST_ADDRESSBOOK_OPERATION_DONE = "com.bratetix.bluetooth.BROADCAST_ADDRESSBOOK_OPERATION_DONE"
const val BROADCAST_ADDRESSBOOK_OPERATION_STATE = "com.bratetix.bluetooth.BROADCAST_ADDRESSBOOK_OPERATION_STATE"
const val BROADCAST_ADDRESSBOOK_OPERATION_UPDATE = "com.bratetix.bluetooth.BROADCAST_ADDRESSBOOK_OPERATION_UPDATE"
const val BROADCAST_ADDRESSBOOK_OPERATION_DELETE = "com.bratetix.bluetooth.BROADCAST_ADDRESSBOOK_OPERATION_DELETE"
const val BROADCAST_ADDRESSBOOK_OPERATION_DELETE_AND_UPDATE = "com.bratetix.bluetooth.BROADCAST_ADDRESSBOOK_OPERATION_DELETE_AND_UPDATE"
const val BROADCAST_AUTHENTICATION_STATE = "com.bratetix.bluetooth.BROADCAST_AUTHENTICATION_STATE"
const val BROADCAST_BOND_STATE = "com.bratetix.bluetooth.BROADCAST_BOND_STATE"

const val EXTRA_BLUETOOTH_DEVICE = "com.bratetix.bluetooth.EXTRA_BLUETOOTH_DEVICE"
const val EXTRA_DEVICE_NAME = "com.bratetix.bluetooth.EXTRA_DEVICE_NAME"
/**
 * This key has the same text as the service's EXTRA_CONNECTION_STATE, under which every status
 * broadcast puts its BleStatus.
 */
const val EXTRA_STATE = "com.bratetix.bluetooth.EXTRA_CONNECTION_STATE"
const val EXTRA_DEVICE = "com.bratetix.bluetooth.EXTRA_DEVICE"
const val EXTRA_SERVICE_PRIMARY = "com.bratetix.bluetooth.EXTRA_SERVICE_PRIMARY"
const val EXTRA_SERVICE_SECONDARY = "com.bratetix.bluetooth.EXTRA_SERVICE_SECONDARY"
const val EXTRA_BOND_STATE = "com.bratetix.bluetooth.EXTRA_BOND_STATE"

const val EXTRA_LOG_URI = "com.bratetix.bluetooth.EXTRA_LOG_URI"
const val EXTRA_USER_PUBLIC = "com.bratetix.bluetooth.EXTRA_USER_PUBLIC"
const val EXTRA_USER_PRIVATE = "com.bratetix.bluetooth.EXTRA_USER_PRIVATE"
const val EXTRA_USER_CSR = "com.bratetix.bluetooth.EXTRA_USER_CSR"
