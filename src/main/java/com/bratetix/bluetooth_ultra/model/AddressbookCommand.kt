/*
 * Status tags that AddressbookResource attaches to each address book result.
 */
package com.bratetix.bluetooth_ultra.model

enum class AddressbookCommand {
    ADDRESSBOOK_INIT, ADDRESSBOOK_GET, ADDRESSBOOK_ADD_ITEM, ADDRESSBOOK_REMOVE_ITEM, ADDRESSBOOK_ERROR
}
