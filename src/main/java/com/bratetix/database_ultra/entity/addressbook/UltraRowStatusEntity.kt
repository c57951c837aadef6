/*
 * Sync state of a row, stored by its id through UltraRowStatusConverter.
 */
package com.bratetix.database_ultra.entity.addressbook

enum class UltraRowStatusEntity(val id: Int) {
    SYNC(0), ADD(1), EDIT(2), DELETE(3)
}
