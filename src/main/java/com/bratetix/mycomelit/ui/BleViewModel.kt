/*
 * Runs a Bluetooth LE scan with a single filter and publishes what it finds as ScanStatus values
 * through LiveData. Each scan result is kept only if its address has not been seen yet; the new
 * device goes into a shared list and the whole list is republished. startScan and stopScan first
 * run a readiness check, and any code other than 2 is returned instead of touching the scanner.
 * While a scan runs, a coroutine loop clears the collected devices every minute, so devices
 * reappear only when they are heard again. Stopping cancels that loop and clears the list and the
 * seen addresses.
 */
package com.bratetix.mycomelit.ui

import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.pm.PackageManager
import android.os.Build

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bratetix.bluetooth_ultra.scanFilter
import com.bratetix.bluetooth_ultra.model.BluetoothLEDevice
import com.bratetix.bluetooth_ultra.utils.BluetoothUtils
import com.bratetix.logging.Log

import com.bratetix.mycomelit.UT_NAME_LENGTH_HEX
import com.bratetix.mycomelit.UT_PREFIX_HEX
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private const val TAG = "BleViewModel"
/**
 * Cleanup period in milliseconds: 60 * 1000 = 60000.
 */
private const val TIMEOUT = 60 * 1000L

abstract class BleViewModel(
	open val adapter: BluetoothAdapter,
	open val pckManager: PackageManager,
	open val pckName: String,
): ViewModel() {
	var job: Job? = null

	private val isScanRunning = AtomicBoolean(false)
	private val devices = mutableListOf<BluetoothLEDevice>()
	/**
	 * Addresses already reported since the last flush. CALLBACK_TYPE_ALL_MATCHES repeats results
	 * for each advertisement, so this set stops duplicates.
	 */
	private val devicesInBatch = mutableSetOf<String>()

	private val _scanResults = MutableLiveData<ScanStatus>(ScanStatus.Init)
	val scanResults : LiveData<ScanStatus>
		get() = _scanResults

	private val _error = MutableLiveData<Int>()
	val error : LiveData<Int>
		get() = _error

	private val bleScannerCbk = object : ScanCallback() {
		override fun onScanResult(callbackType: Int, rawResult: ScanResult?) {
			if (rawResult == null) {
				return
			}

			if (!devicesInBatch.contains(rawResult.device.address)) {
				devicesInBatch.add(rawResult.device.address)
				Log.d(TAG, rawResult.device.toString())

				val item = BluetoothLEDevice(
					getName(rawResult),
					rawResult.device,
					rawResult.scanRecord?.bytes ?: byteArrayOf(),
					rawResult.rssi
				)
				devices.add(item)
				notifyUpdate()
			}
		}

		override fun onScanFailed(errorCode: Int) {
			super.onScanFailed(errorCode)

			_scanResults.value = ScanStatus.Fail
		}
	}

	fun startScan(): Int {
		val res = BluetoothUtils.isBluetoothReady(adapter, pckManager, pckName)
		// Only code 2 starts the scan; any other code is posted to error and returned.
		if (res == 2) {
			return startLeScan()
		}

		notifyError(res)
		return res
	}

	private fun notifyError(res: Int) {
		viewModelScope.launch {
			_error.value = res
		}
	}

	fun stopScan(): Int {
		val res = BluetoothUtils.isBluetoothReady(adapter, pckManager, pckName)
		// Unlike startScan, a failed check here is only returned, not posted to error.
		if (res == 2) {
			return stopLeScan()
		}
		return res
	}

	private fun startLeScan(): Int {
		val builder = ScanSettings.Builder()
			.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
			.setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
			.setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE)

		// setLegacy exists from API 26 on; false also reports extended advertisements.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			builder.setLegacy(false)
		}

		val filters = mutableListOf<ScanFilter>()
		filters.add(scanFilter)

		val scanSettings = builder.build()
		return startLeScan(filters, scanSettings)
	}

	private fun startLeScan(filters: List<ScanFilter>, scanSettings: ScanSettings): Int {

		// If bluetoothLeScanner is null no scan starts, yet the flag, the cleanup loop and the 0
		// result still follow.
		adapter.bluetoothLeScanner
			?.startScan(filters, scanSettings, bleScannerCbk)

		// Must be set before the loop starts, because the loop exits at once while the flag is
		// false.
		isScanRunning.set(true)

		Log.d(TAG, "Start scan")

		setCleanDevicesJob()

		return 0
	}

	private fun stopLeScan(): Int {
		adapter.bluetoothLeScanner?.stopScan(bleScannerCbk)
		isScanRunning.set(false)
		flushPendingScanResults()
		job?.cancel()
		job = null

		Log.d(TAG, "Stop scan")
		return 3
	}

	/**
	 * Tries the advertised name first, then the manufacturer data with the text marker, then the
	 * UT marker in the raw bytes, and returns an empty string if none match.
	 */
	private fun getName(scanResult: ScanResult) : String {
		if (scanResult.scanRecord?.deviceName.isNullOrEmpty().not()) {
			Log.i(TAG, "From deviceName: ${scanResult.scanRecord?.deviceName}")
			return scanResult.scanRecord?.deviceName ?: ""
		}

		if (scanResult.scanRecord?.getManufacturerSpecificData(28483) != null) {
			val s = scanResult.scanRecord?.bytes?.decodeToString() ?: ""
			if (s.contains("Comelit S.p.a")) {
				Log.w(TAG, "Found an Ultra, reverse engineering the name")
				val address = scanResult.device.address
				// For address AA:BB:CC:DD:EE:FF this gives "UT9270_AABBCCDDEEFF".
				return "UT9270_${address.replace(":", "")}"
			}
		}

		// Fall back to 19 bytes of the raw record, starting at the "UT" marker, read as text
		val start = scanResult.scanRecord?.bytes?.toHex()?.let { h ->
			(0 until h.length - 3 step 2).firstOrNull { h.startsWith(UT_PREFIX_HEX, it) } ?: -1
		}
		// start is a hex character index stepped by 2, so it falls on a byte boundary. It is -1
		// when there is no marker and null when there is no record.
		if (start != null && start != -1) {
			val end = start + UT_NAME_LENGTH_HEX
			val hexString = scanResult.scanRecord?.bytes?.toHex()
			if (hexString != null && end <= hexString.length) {
				val nameStr = hexString.subSequence(start, end)
				Log.i(TAG, "From hex string: $nameStr")
				// Each pair of hex digits becomes one char, e.g. "41" gives 'A'.
				return nameStr.chunked(2).map { it.toString().toInt(16).toChar() }.joinToString("")
			}
		}

		return ""
	}

	/**
	 * Keeps the first entry for each address, so with origin [B at x] and device A at x the result
	 * is [B at x], then sorts by name.
	 */
	fun distinctDevices(
		origin: List<BluetoothLEDevice>,
		device: BluetoothLEDevice
	): List<BluetoothLEDevice> {
		return origin
			.plus(device)
			.fold(mutableSetOf<BluetoothLEDevice>()) { acc, curr ->
				if (acc.find { it.device.address == curr.device.address } == null) {
					acc.add(curr)
				}
				acc
			}
			.toList()
			.sortedBy { it.name }
	}

	private fun flushPendingScanResults() {
		devices.clear()
		devicesInBatch.clear()
	}

	private fun notifyUpdate() {
		viewModelScope.launch(Dispatchers.Main) {
			_scanResults.value = ScanStatus.Success(devices)
		}
	}

	private fun setCleanDevicesJob() {
		// Cancels any earlier loop, so repeated starts leave just one loop running.
		job?.cancel()
		job = null

		job = viewModelScope.launch(Dispatchers.Main) {
			// The first flush comes one TIMEOUT after the start. stopLeScan cancels the job, which
			// also ends a pending delay.
			while (isScanRunning.get()) {
				delay(TIMEOUT)
				Log.d(TAG, "Cleanup devices")
				flushPendingScanResults()
				notifyUpdate()
			}
		}
	}
}
