/*
 * Card types keyed by integer code; fromInt throws NoSuchElementException when no entry has the
 * code, for example 3.
 */
package com.bratetix.database_ultra.model.addressbook

enum class UltraBleDeviceCardType(val type: Int) {
    NO_DESCRIPTION(0),
    ALIAS(1),
    CALL_ID(2);

    companion object {
        fun fromInt(type: Int): UltraBleDeviceCardType {
            return UltraBleDeviceCardType.values().first {
                it.type == type
            }
        }
    }
}
