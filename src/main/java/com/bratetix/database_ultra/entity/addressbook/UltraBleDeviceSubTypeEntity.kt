/*
 * Device subtypes with integer codes, where UNKNOWN uses 10, outside the 0 to 4 run.
 */
package com.bratetix.database_ultra.entity.addressbook

enum class UltraBleDeviceSubTypeEntity(val value: Int) {
    VIP(0),
    SBC(1),
    SBC_TOP(2),
    SBC_INDIRECT(3),
    SBC_TOP_INDIRECT(4),
    UNKNOWN(10)
}
