/*
 * fromUdir matches the enum's own codes and throws for unknown ones, while fromUlto uses another
 * numbering and falls back to NONE.
 */
package com.bratetix.database_ultra.model.addressbook

enum class UltraBleDeviceElectronicKey(val type: Int) {
    NONE(0),
    WIEG(1),
    ETH(2),
    SIMPLEKEY(10),
    IMMOTEC(11);

    companion object {
        fun fromUdir(type: Int): UltraBleDeviceElectronicKey {
            return values().first {
                it.type == type
            }
        }

        fun fromUlto(type: Int): UltraBleDeviceElectronicKey =
            when (type) {
                // Here 0x02 gives SIMPLEKEY, not ETH as in fromUdir.
                0x02 -> {
                    SIMPLEKEY
                }

                0x03 -> {
                    IMMOTEC
                }

                else -> {
                    NONE
                }
            }
    }
}
