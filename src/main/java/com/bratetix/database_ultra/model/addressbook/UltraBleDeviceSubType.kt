/*
 * Subtypes decoded from two code sets, neither using the enum's value field; any unlisted code
 * becomes UNKNOWN instead of throwing.
 */
package com.bratetix.database_ultra.model.addressbook

enum class UltraBleDeviceSubType(val value: Int) {
    VIP(0),
    SBC(1),
    SBC_TOP(2),
    SBC_INDIRECT(3),
    SBC_TOP_INDIRECT(4),
    UNKNOWN(10);

    companion object {
        fun fromUlto(type: Int): UltraBleDeviceSubType = when (type) {
            // Several codes collapse to one subtype, for example 0x04, 0x08 and 0x0C all give SBC.
            0x01, 0x02, 0x03 -> {
                VIP
            }

            0x04, 0x08, 0x0C -> {
                SBC
            }

            0x05, 0x09 -> {
                SBC_TOP
            }

            0x06, 0x0A -> {
                SBC_INDIRECT
            }

            0x07, 0x0B -> {
                SBC_TOP_INDIRECT
            }

            else -> UNKNOWN
        }

        fun fromUdir(type: Int): UltraBleDeviceSubType = when (type) {
            // In this set 0x00 means SBC and 0x02 means VIP, unlike fromUlto.
            0x00 -> {
                SBC
            }

            0x02 -> {
                VIP
            }

            else -> UNKNOWN
        }
    }
}
