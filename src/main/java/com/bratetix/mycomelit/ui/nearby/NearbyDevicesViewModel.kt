/*
 * Filters a scanned list of nearby BLE devices and exposes the result and navigation requests as
 * LiveData. filter reads the stored devices on the IO dispatcher and turns their bare hex MAC
 * addresses into BluetoothLEDevice objects. If the device of the current address-book item is
 * nearby, filter requests navigation to the connect screen. Otherwise it publishes the nearby
 * devices that are not already stored. setAddressbookItem must be called before filter, or
 * shouldReconnect returns null and no reconnect happens.
 */
package com.bratetix.mycomelit.ui.nearby

import android.bluetooth.BluetoothAdapter
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bratetix.bluetooth_ultra.model.BluetoothLEDevice
import com.bratetix.bluetooth_ultra.modelMap
import com.bratetix.database_ultra.model.addressbook.UltraAddressbookItem
import com.bratetix.database_ultra.repository.UltraDeviceRepository
import com.bratetix.mycomelit.R
import com.bratetix.mycomelit.ui.BleViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NearbyDevicesViewModel(
    private val deviceRepository: UltraDeviceRepository,
    override val adapter: BluetoothAdapter,
    override val pckManager: PackageManager,
    override val pckName: String
) : BleViewModel(adapter, pckManager, pckName) {

    /**
     * Holds a one-shot navigation request: a destination id and its arguments. Null means nothing
     * is pending, and doneNavigateTo sets it back to null after the observer has navigated.
     */
    private val _navigateTo = MutableLiveData<Pair<Int, Bundle>?>()
    private val _availableDevices = MutableLiveData<List<BluetoothLEDevice>>(emptyList())
    private var mAddressbookItem: UltraAddressbookItem? = null
    private var macAddress: String? = null

    val navigateTo: LiveData<Pair<Int, Bundle>?>
        get() = _navigateTo

    fun doneNavigateTo() {
        _navigateTo.value = null
    }

    val availableDevices: LiveData<List<BluetoothLEDevice>>
        get() = _availableDevices

    fun filter(nearbyDevices: List<BluetoothLEDevice>) {
        viewModelScope.launch(Dispatchers.IO) {
            val storedDevices = deviceRepository.readBleDevices()

            val filteredList = storedDevices.filter { device ->
                device.macAddress.isNotEmpty()
            }

            // For example, a stored "A1B2C3D4E5F6" becomes "A1:B2:C3:D4:E5:F6", the colon form
            // that getRemoteDevice takes.
            val devicesWithCorrectMacAddress = filteredList.map { device ->
                // Insert a colon between every pair of hex digits
                val macAddress = device.macAddress.chunked(2).joinToString(":")

                BluetoothLEDevice(
                    device.name,
                    adapter.getRemoteDevice(macAddress),
                    ByteArray(0)
                )
            }

            val alignedDevice = shouldReconnect(adapter, nearbyDevices)
            if (alignedDevice != null) {
                val bundle = bundleOf("device" to alignedDevice, "reconnect" to true)
                navigate(R.id.connectDeviceFragment, bundle)
            } else {
                // Drops every nearby device that equals a stored one, using BluetoothLEDevice
                // equality, so only devices not yet stored are listed.
                val sub = nearbyDevices.minus(devicesWithCorrectMacAddress)
                updateAvailableDevices(sub)
            }
        }
    }

    private fun shouldReconnect(
        adapter: BluetoothAdapter,
        nearbyDevices: List<BluetoothLEDevice>
    ): BluetoothLEDevice? {
        // Joins the model name mapped from the item type and the raw MAC with an underscore.
        val completeAddressbookItemName = modelMap[mAddressbookItem?.type] + "_" + mAddressbookItem?.bleDeviceMacAddress
        val macAddress = mAddressbookItem?.bleDeviceMacAddress?.chunked(2)?.joinToString(":") ?: return null
        val alignedDevice = BluetoothLEDevice(
            completeAddressbookItemName,
            adapter.getRemoteDevice(macAddress),
            ByteArray(0)
        )

        // A match against the scanned list means the address-book device is currently nearby.
        if (alignedDevice !in nearbyDevices) {
            return null
        }

        return alignedDevice
    }

    private fun updateAvailableDevices(list: List<BluetoothLEDevice>) {
        // LiveData.value may only be set on the main thread, so the IO coroutine in filter posts
        // through here, as navigate does.
        viewModelScope.launch(Dispatchers.Main) {
            _availableDevices.value = list
        }
    }

    private fun navigate(destination: Int, bundle: Bundle) {
        viewModelScope.launch(Dispatchers.Main) {
            _navigateTo.value = Pair(destination, bundle)
        }
    }

    fun setAddressbookItem(item: UltraAddressbookItem) {
        mAddressbookItem = item
    }

    fun getAddressbookItem(): UltraAddressbookItem? {
        return mAddressbookItem
    }
}
