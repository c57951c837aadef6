/*
 * Sync states of a row, each with an integer id; the address book parcels store the enum name, not
 * the id.
 */
package com.bratetix.database_ultra.model.addressbook

enum class UltraRowStatus(val id: Int) {
    SYNC(0),
    ADD(1),
    EDIT(2),
    DELETE(3);
}
