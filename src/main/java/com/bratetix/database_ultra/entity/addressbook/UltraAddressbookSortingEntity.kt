/*
 * Sort order for an address book, with each constant carrying an integer code.
 */
package com.bratetix.database_ultra.entity.addressbook

enum class UltraAddressbookSortingEntity(val value: Int) {
    ALPHABETICAL(0),
    CUSTOM(1)
}
