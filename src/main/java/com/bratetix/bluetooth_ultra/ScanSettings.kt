/*
 * Scan settings: a 5 s scan limit, permission lists for older Android and for Android 12 and
 * later, and a filter that matches one advertised service UUID exactly.
 */
package com.bratetix.bluetooth_ultra

import android.Manifest
import android.bluetooth.le.ScanFilter
import android.os.ParcelUuid

const val BLE_SCAN_TIMEOUT = 5000L // Stops scanning after 5 seconds.

val BLE_PERMISSIONS = listOf(
    Manifest.permission.BLUETOOTH,
    Manifest.permission.BLUETOOTH_ADMIN,
    Manifest.permission.ACCESS_COARSE_LOCATION,
    Manifest.permission.ACCESS_FINE_LOCATION
)

val BLE_PERMISSIONS_ANDROID_S = listOf(
    Manifest.permission.BLUETOOTH_SCAN,
    Manifest.permission.BLUETOOTH_CONNECT
)

const val GATT_SVR_SVC_ALERT_UUID = "1811"

/**
 * Inserts the 16-bit value into the Bluetooth base UUID; the all-ones mask makes every bit of the
 * UUID count in the match.
 */
val scanFilter: ScanFilter = ScanFilter.Builder()
    .setServiceUuid(
        ParcelUuid.fromString("0000xxxx-0000-1000-8000-00805F9B34FB".replace("xxxx", GATT_SVR_SVC_ALERT_UUID)),
        ParcelUuid.fromString("FFFFFFFF-FFFF-FFFF-FFFF-FFFFFFFFFFFF")
        // This is NOT ParcelUuid.fromString("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF")
    )
    .build()
