/*
 * Checks whether BLE can be used now and turns the first failed precondition into a numeric status
 * code.
 */
package com.bratetix.bluetooth_ultra.utils

import android.bluetooth.BluetoothAdapter
import android.content.pm.PackageManager
import com.bratetix.bluetooth_ultra.BLE_PERMISSIONS
import com.bratetix.logging.Log

object BluetoothUtils {
    // Returns a BLE status code: 2 when ready, a negative code otherwise
    fun isBluetoothReady(adapter: BluetoothAdapter?, pckManager : PackageManager, pckName: String): Int {
        // Branches run in order and the first match wins: a null adapter gives -110 before support
        // is tested, and a disabled adapter also gives -110, so those two cases share a code.
        return when {
            adapter == null -> {
                Log.e(TAG,"Ble adapter is null")
                -110
            }
            // The adapter is known non-null from here on, so isEnabled is safe to read below.
            !isBluetoothSupported(pckManager) -> {
                Log.e(TAG,"Ble is unsupported on this device")
                -100
            }
            !adapter.isEnabled -> {
                Log.e(TAG,"Ble is switched off")
                -110
            }
            !hasPermissions( pckManager, pckName, BLE_PERMISSIONS) -> -101
            else -> 2
        }
    }

    private fun isBluetoothSupported(packageManager: PackageManager): Boolean {
        return packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)
    }

    /**
     * Returns false at the first permission not granted; an empty list passes.
     */
    private fun hasPermissions(packageManager: PackageManager, packageName: String, permissions: List<String>): Boolean {
        permissions.forEach { permission ->
            if (packageManager.checkPermission(permission, packageName) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }
}

private const val TAG = "BluetoothUtils"
