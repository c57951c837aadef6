/*
 * Holds the table names, column names and SQL text for the address book tables. The addressbook
 * table has rows keyed by id or by the bound device's MAC address. The udir_addressbook table has
 * rows that hang off an address book through addressbook_id and carry a status.
 */
package com.bratetix.database_ultra.entity.addressbook

/* Table and column names as the schema in UltraDatabase_Impl creates them. */
const val ULTRA_ADDRESSBOOK_TABLE = "addressbook"
const val ULTRA_COLUMN_ID = "id"
const val ULTRA_COLUMN_NAME = "name"
const val ULTRA_COLUMN_TYPE = "type"
const val ULTRA_COLUMN_SUB_TYPE = "sub_type"
const val ULTRA_COLUMN_CARD_TYPE = "card_type"
const val ULTRA_COLUMN_ELECTRONIC_KEY_TYPE = "electronic_key_type"
const val ULTRA_COLUMN_ACCESS_KEY_TYPE = "access_code_length"
const val ULTRA_COLUMN_DEVICE_MAC_ADDRESS = "ble_device_mac_address"
const val ULTRA_COLUMN_SORTING = "sorting"
const val ULTRA_COLUMN_UUID = "uuid"

/**
 * In UltraAddressbookDao_Impl the addressbook statements appear again with ? in place of
 * :macAddress and :id, and the method argument is bound at that position.
 */
const val ULTRA_DELETE_ADDRESS_BOOK_QUERY = "DELETE FROM addressbook WHERE ble_device_mac_address = :macAddress"
const val ULTRA_DELETE_ADDRESS_BOOK_BY_ID_QUERY = "DELETE FROM addressbook WHERE id = :id"
const val ULTRA_READ_ADDRESSBOOK_QUERY = "SELECT * FROM addressbook WHERE ble_device_mac_address = :macAddress"
const val ULTRA_READ_ADDRESSBOOK_QUERY_BY_ID = "SELECT * FROM addressbook WHERE id = :id"
// Offline address books are the ones bound to no device.
const val ULTRA_READ_OFFLINE_BLE_ADDRESSBOOK_QUERY = "SELECT * FROM addressbook WHERE ble_device_mac_address IS NULL"
const val ULTRA_DELETE_ALL = "DELETE FROM addressbook"

const val ULTRA_DELETE_UDIR_ADDRESSBOOK_ITEM_BY_ID = "DELETE FROM udir_addressbook WHERE id = :id"
const val ULTRA_DELETE_UDIR_SPECIFIC_ADDRESSBOOK = "DELETE FROM udir_addressbook WHERE addressbook_id = :addressbookId"
/**
 * Unlike the other udir deletes, this one is not limited to one address book: it clears rows with
 * the given status across all of them.
 */
const val ULTRA_DELETE_UDIR_ALL_ADDRESSBOOK_ITEMS_BY_STATUS = "DELETE FROM udir_addressbook WHERE status = :status"
const val ULTRA_READ_UDIR_SPECIFIC_ADDRESSBOOK_ITEM = "SELECT * FROM udir_addressbook WHERE id = :id"
const val ULTRA_READ_UDIR_SPECIFIC_ADDRESSBOOK = "SELECT * FROM udir_addressbook WHERE addressbook_id = :addressbookId"
const val ULTRA_DELETE_UDIR_ADDRESSBOOK_ITEM_BY_STATUS = "DELETE FROM udir_addressbook WHERE addressbook_id = :addressbookId AND status = :status"
const val ULTRA_DELETE_ALL_UDIR_ADDRESSBOOK_ITEMS = "DELETE FROM udir_addressbook"

object UltoAddressbook {
    const val TABLE_NAME = "ulto_addressbook"
}
