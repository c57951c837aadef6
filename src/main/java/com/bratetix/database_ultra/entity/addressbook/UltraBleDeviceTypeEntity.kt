/*
 * Device types with integer codes, where UNKNOWN is set apart at 10.
 */
package com.bratetix.database_ultra.entity.addressbook

enum class UltraBleDeviceTypeEntity(val type: Int) {
    ULTO(0), UDIR(1), UNKNOWN(10)

}
