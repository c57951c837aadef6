/*
 * Picks the BLE manager for a device from the prefix of its name and returns it under the common
 * UltraUxyAddressbookItem item type, so callers can treat every model alike.
 */
package com.bratetix.bluetooth_ultra.manager

import android.content.Context
import com.bratetix.bluetooth_ultra.interfaze.OnMessageObserver
import com.bratetix.bluetooth_ultra.model.BluetoothLEDevice
import com.bratetix.database_ultra.model.addressbook.UltraBleDeviceType
import com.bratetix.database_ultra.model.addressbook.UltraUxyAddressbookItem
import com.bratetix.logging.Log

class BleManagerFactory(private val context: Context, private val callback: OnMessageObserver) {
    fun getManager(device: BluetoothLEDevice): ComelitBleManager<UltraUxyAddressbookItem> {
        val type = getDeviceType(device)
        Log.i("BleManagerFactory", "Initialize BLE Manager for type: $type")

        // The cast is unchecked because of type erasure, so the manager's real item type is not
        // verified at runtime.
        @Suppress("UNCHECKED_CAST")
        return when (type) {
            UltraBleDeviceType.UDIR -> UdirBleManager(context, callback)
            UltraBleDeviceType.ULTO -> UltoBleManager(context, callback)
            else -> throw RuntimeException("Unknown device...")
        } as ComelitBleManager<UltraUxyAddressbookItem>
    }

    private fun getDeviceType(device: BluetoothLEDevice): UltraBleDeviceType {
        // Only the text before the first '_' counts: "UT9260M_01" gives UDIR, "UT9270" with no
        // underscore gives ULTO, and any other prefix throws RuntimeException.
        return when (device.name.split("_").firstOrNull()) {
            "UT9260M" -> UltraBleDeviceType.UDIR
            "UT9270" -> UltraBleDeviceType.ULTO
            else -> throw RuntimeException("Unknown device...")
        }

    }
}
