/*
 * Scan states published to observers: not yet started, a device list, or a failure.
 */
package com.bratetix.mycomelit.ui

import com.bratetix.bluetooth_ultra.model.BluetoothLEDevice

sealed class ScanStatus {
	object Init: ScanStatus()
	data class Success(
		val devies: List<BluetoothLEDevice>
	): ScanStatus()
	object Fail: ScanStatus()
}
