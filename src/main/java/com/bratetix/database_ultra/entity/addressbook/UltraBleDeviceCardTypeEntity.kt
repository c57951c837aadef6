/*
 * Card description kinds for a device, each with an integer type code.
 */
package com.bratetix.database_ultra.entity.addressbook

enum class UltraBleDeviceCardTypeEntity(val type: Int) {
    NO_DESCRIPTION(0), ALIAS(1), CALL_ID(2)
}
