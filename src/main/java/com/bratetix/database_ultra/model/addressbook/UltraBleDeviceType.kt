/*
 * Maps each device kind to an integer code; fromInt throws NoSuchElementException for any
 * unmatched code.
 */
package com.bratetix.database_ultra.model.addressbook

enum class UltraBleDeviceType(val type: Int) {
    ULTO(0),
    UDIR(1),
    UNKNOWN(10);

    companion object {
        fun fromInt(type: Int) = entries.first { it.type == type }
    }
}
