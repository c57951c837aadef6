package com.bratetix.bluetooth_ultra.utils

import android.bluetooth.BluetoothDevice
import com.bratetix.logging.Log

object UnpairUtil {
    private const val TAG = "UnpairUtil"

    /**
     * Removes the bond with the device through the hidden BluetoothDevice.removeBond(); true when
     * the request was accepted.
     */
    fun unpair(device: BluetoothDevice): Boolean = try {
        device.javaClass.getMethod("removeBond").invoke(device) as Boolean
    } catch (e: Exception) {
        Log.e(TAG, "Unable to unpair ${device.address}", e)
        false
    }
}
