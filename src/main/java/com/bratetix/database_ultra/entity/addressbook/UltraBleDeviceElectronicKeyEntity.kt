/*
 * Electronic key kinds whose integer codes jump from 2 to 10.
 */
package com.bratetix.database_ultra.entity.addressbook

enum class UltraBleDeviceElectronicKeyEntity(val type: Int) {
    NONE(0), WIEG(1), ETH(2), SIMPLEKEY(10), IMMOTEC(11)
}
