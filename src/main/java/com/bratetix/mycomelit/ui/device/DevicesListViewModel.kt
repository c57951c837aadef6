/*
 * Builds the on-screen list of stored BLE devices grouped under their sites, and drives the sync,
 * delete and navigation actions for that screen. updateNearbyDevices reads devices and sites on
 * IO, tags each device with its addressbook type and a nearby flag taken from scan results, and
 * keeps only the allowed model ids. updateAvailableDevice then groups those devices into the
 * shared _devices map and publishes a flattened list, while updateNearbyDeviceStatus reports
 * scanned devices that match no stored record. The _filter flow is combined with both the offline
 * addressbook and the device list, so changing the search text re-emits both. Delete status,
 * nearby status and navigation are one-shot LiveData events that the done… methods reset.
 */
package com.bratetix.mycomelit.ui.device

import android.bluetooth.BluetoothAdapter
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.bratetix.bluetooth_ultra.model.BluetoothLEDevice
import com.bratetix.database_ultra.model.UltraBleDevice
import com.bratetix.database_ultra.model.UltraResourceList
import com.bratetix.database_ultra.model.UltraSite
import com.bratetix.database_ultra.model.addressbook.UltraAddressbookItem
import com.bratetix.database_ultra.model.addressbook.UltraBleDeviceType
import com.bratetix.database_ultra.repository.UltraDeviceRepository
import com.bratetix.database_ultra.repository.UltraSiteRepository
import com.bratetix.database_ultra.repository.addressbook.UltraAddressbookRepository
import com.bratetix.mycomelit.logic.jfs.JfsNetworkRepository
import com.bratetix.mycomelit.logic.resource.ResourceNetworkRepository
import com.bratetix.mycomelit.logic.user.UserManager
import com.bratetix.mycomelit.ui.BleViewModel
import com.bratetix.mycomelit.ui.sync.SyncRepository
import com.bratetix.mycomelit.utils.deleteUploadedAddressbook
import com.bratetix.network.api.NetworkResource
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class DevicesListViewModel(
    private val syncRepository: SyncRepository,
    private val userManager: UserManager,
    private val addressbookRepository: UltraAddressbookRepository,
    private val deviceRepository: UltraDeviceRepository,
    private val siteRepository: UltraSiteRepository,
    private val resourceNetworkRepository: ResourceNetworkRepository,
    private val jfsNetworkRepository: JfsNetworkRepository,
    override val adapter: BluetoothAdapter,
    override val pckManager: PackageManager,
    override val pckName: String,
) : BleViewModel(adapter, pckManager, pckName) {

    /**
     * A device is shown only when its deviceModelId, uppercased, equals one of these enum names.
     */
    private val validConfig = arrayListOf(UltraBleDeviceType.UDIR.toString(), UltraBleDeviceType.ULTO.toString())

    /**
     * An empty string means no filter is applied.
     */
    private val _filter = MutableStateFlow<String>("")

    /**
     * Maps each site to its devices that passed the filter. updateAvailableDevice rebuilds it, and
     * the filtered branch of availableDevices reads it directly. A ConcurrentHashMap keeps no
     * insertion order, so sites appear in the map's iteration order rather than the order of
     * readSites.
     */
    private val _devices: ConcurrentMap<UltraSite, List<UltraResourceList>> = ConcurrentHashMap()

    private val _offlineAddressbook = addressbookRepository.getOfflineAddressbook()
    /**
     * Matching is a case-insensitive substring test on the name, so the filter "kit" keeps an
     * entry named "Kitchen".
     */
    val availableAddressbook = _filter.combine(_offlineAddressbook) { filter, addressbook ->
        if (filter != "") {
            addressbook.filter { it.name.contains(filter, true) }
        } else {
            addressbook
        }
    }
        .asLiveData()

    private val _deleteStatus = MutableLiveData<DeleteStatus>(DeleteStatus.Init)
    val deleteStatus: LiveData<DeleteStatus> get() = _deleteStatus

    private val _availableDevices = MutableStateFlow<List<UltraResourceList>>(emptyList())
    /**
     * With a filter set, the result is built from _devices rather than the emitted list. A site
     * whose name matches brings all its devices. Otherwise the site appears only if some of its
     * devices match, followed by just those devices. For example, site "Home" with "Gate" and
     * "Door" under the filter "ga" gives [Home, Gate].
     */
    val availableDevices = _filter.combine(_availableDevices){ filter, devices ->
        if (filter != "") {
            ArrayList<UltraResourceList>().apply {
                _devices.forEach { entry ->
                    if (entry.key.name.contains(filter, true)) {
                        add(entry.key)
                        addAll(entry.value)
                    } else {
                        val filteredList = entry.value.filter { it.name.contains(filter, true) }
                        if (filteredList.isNotEmpty()) {
                            add(entry.key)
                            addAll(filteredList)
                        }
                    }
                }
            }
        } else {
            devices
        }
    }
        .asLiveData()

    /**
     * The init block replaces this starting Hide with Init once the first load runs.
     */
    private val _newNearbyDevices = MutableLiveData<NearbyDeviceStatus>(NearbyDeviceStatus.Hide)
    val newNearbyDevices: LiveData<NearbyDeviceStatus> get() = _newNearbyDevices

    /**
     * Holds a navigation action id and its arguments. It is null once the event has been consumed.
     */
    private val _navigateTo = MutableLiveData<Pair<Int, Bundle>?>()
    val navigateTo: LiveData<Pair<Int, Bundle>?> get() = _navigateTo

    /**
     * Passing init = true loads the stored list and sets the nearby status to Init, whatever the
     * scan results.
     */
    init {
        // First init
        updateNearbyDevices(true, emptyList())
    }

    fun doneDeleteStatus() {
        _deleteStatus.value = DeleteStatus.Init
    }

    /**
     * Resets the status to Init rather than Hide.
     */
    fun doneNewNearbyDevices() {
        newNearbyDevices(NearbyDeviceStatus.Init)
    }

    fun doneNavigateTo() {
        _navigateTo.value = null
    }

    /**
     * The lock only covers launching the coroutine. The body runs later on IO, so the bodies of
     * two calls can still overlap.
     */
    @Synchronized
    fun updateNearbyDevices(
        init: Boolean = false,
        nearbyDevices: List<BluetoothLEDevice>,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val devices = deviceRepository.readBleDevices()
            val sites = siteRepository.readSites()

            // Copies the scan results. Each scanned device that matches a stored one is removed,
            // so what is left are scanned devices with no stored record.
            val newBleDevices = ArrayList(nearbyDevices)

            val mapping = ArrayList<UltraBleDevice>()
            // Stored MACs have no colons, so a scanned "AA:BB:CC:DD:EE:FF" matches a stored
            // "AABBCCDDEEFF", and the comparison is case-sensitive. When an addressbook entry
            // exists, its type replaces deviceModelId.
            devices.map { device ->
                val addressbookItem = addressbookRepository.readAddressbookByMacAddress(macAddress = device.macAddress)

                val updatedDevice = nearbyDevices.firstOrNull { device.macAddress == it.device.address.replace(":", "") }?.let {
                    newBleDevices.remove(it)
                    // A nearby device without an addressbook entry keeps its stored values but is
                    // still marked as nearby.
                    addressbookItem?.let {
                        device.copy(deviceModelId = it.type.toString(), isNearBy = true)
                    } ?: device.copy(isNearBy = true)
                } ?: run {
                    addressbookItem?.let {
                        device.copy(deviceModelId = it.type.toString())
                    } ?: run {
                        device
                    }
                }

                mapping.add(updatedDevice)
            }

            // Filtering after the mapping lets an addressbook type make a device valid even if its
            // stored model id is not.
            val filteredDevices = mapping.filter { validConfig.contains(it.deviceModelId.uppercase(Locale.getDefault())) }

            updateAvailableDevice(bleDevices = filteredDevices, sites = sites)

            updateNearbyDeviceStatus(init, filteredDevices, newBleDevices)
        }
    }

    private fun updateNearbyDeviceStatus(
        init: Boolean,
        mapping: List<UltraBleDevice>,
        newBleDevices: ArrayList<BluetoothLEDevice>,
    ) {
        // The statuses work out as follows: init gives Init; no unmatched scans gives Hide if any
        // shown device is nearby, or Empty otherwise; unmatched scans give Found with their count.
        // For example, 3 scanned devices with 1 matching a stored record give Found(2).
        if (init) {
            newNearbyDevices(NearbyDeviceStatus.Init)
        } else {
            if (newBleDevices.size == 0) {
                // empty
                if (mapping.any { it.isNearBy }) {
                    newNearbyDevices(NearbyDeviceStatus.Hide)
                } else {
                    newNearbyDevices(NearbyDeviceStatus.Empty)
                }
            } else {
                // not empty
                newNearbyDevices(NearbyDeviceStatus.Found(newBleDevices.size))
            }
        }
    }

    /**
     * Callers run on IO, so the value is set from a Main coroutine.
     */
    private fun newNearbyDevices(status: NearbyDeviceStatus) {
        viewModelScope.launch(Dispatchers.Main) {
            _newNearbyDevices.value = status
        }
    }

    private fun updateAvailableDevice(
        bleDevices: List<UltraBleDevice>,
        sites: List<UltraSite>,
    ) {
        // Create the list by site
        viewModelScope.launch(Dispatchers.IO) {
            // Locking on the map keeps another rebuild from interleaving with this clear, refill
            // and flatten. The filtered branch of availableDevices reads the map without this
            // lock. Sites without any matching device are left out.
            synchronized(_devices) {
                _devices.clear()
                sites.forEach { site ->
                    val boardBle = bleDevices.filter { it.siteAuthenticationId == site.siteAuthenticationId }
                    if (boardBle.isNotEmpty()) {
                        _devices[site] = boardBle
                    }
                }

                updateAvailableDevices(_devices.toFlatList())
            }
        }
    }

    private fun updateAvailableDevices(sortedList: List<UltraResourceList>) {
        viewModelScope.launch(Dispatchers.Main) {
            _availableDevices.value = sortedList
        }
    }

    /**
     * The three syncs run in order, and each one runs only if the previous one returned true.
     */
    fun syncData() {
        viewModelScope.launch(Dispatchers.IO) {
            if (!syncRepository.sitesSync()) return@launch

            if (!syncRepository.syncDevices()) return@launch

            // Get and sync the own addressbook
            if (!syncRepository.syncAddressbook()) return@launch
        }
    }

    /**
     * The remote steps run in a fixed order: optional id, unlink, resource-list delete,
     * certificate, then the addressbook. The first step that fails reports a connection error and
     * stops the chain. Steps that already succeeded are not undone.
     */
    fun requestDelete(device: UltraBleDevice) {
        viewModelScope.launch(Dispatchers.IO) {
            updateStatus(DeleteStatus.Ongoing)
            if (!requestOptionalIdDelete(device)) {
                updateStatus(DeleteStatus.Failed(com.bratetix.mycomelit.R.string.error_connection_failed))
                return@launch
            } else if (!requestDeviceUnlink(device)) {
                updateStatus(DeleteStatus.Failed(com.bratetix.mycomelit.R.string.error_connection_failed))
                return@launch
            } else if (!requestResourceListDeleteDevice(device)) {
                updateStatus(DeleteStatus.Failed(com.bratetix.mycomelit.R.string.error_connection_failed))
                return@launch
            } else if (!requestEndUserCertificareDelete(device)) {
                updateStatus(DeleteStatus.Failed(com.bratetix.mycomelit.R.string.error_connection_failed))
                return@launch
            }

            val addressbookItem = addressbookRepository.readAddressbookByMacAddress(device.macAddress)

            if (!requestAddressbookDelete(addressbookItem)) {
                updateStatus(DeleteStatus.Failed(com.bratetix.mycomelit.R.string.error_connection_failed))
                return@launch
            }

            updateStatus(DeleteStatus.Success)
        }
    }

    /**
     * Success and Error both return true, so this step never stops the delete chain. The stored
     * key is built from deviceId32.
     */
    private suspend fun requestEndUserCertificareDelete(device: UltraBleDevice): Boolean {
        val hash = "end_user_cert_${device.deviceId32}"

        return when (jfsNetworkRepository.del(userManager.getToken(), hash)) {
            is NetworkResource.Success -> true
            is NetworkResource.Error -> true
        }
    }


    /**
     * The item may be null when the device has no addressbook entry. The helper's result alone
     * decides success.
     */
    private suspend fun requestAddressbookDelete(addressbookItem: UltraAddressbookItem?): Boolean {
        return deleteUploadedAddressbook(userManager.getToken(), jfsNetworkRepository, addressbookItem)
    }

    /**
     * Removes the optional id of type "BT_MAC" attached to the device uuid. Any result other than
     * Success counts as failure.
     */
    private suspend fun requestOptionalIdDelete(device: UltraBleDevice): Boolean {
        val networkResource = resourceNetworkRepository.requestOptionalIdDelete(
            userManager.getToken(),
            device.uuid,
            "BT_MAC"
        )

        return networkResource is NetworkResource.Success
    }

    /**
     * A Success counts only when it carries non-null data.
     */
    private suspend fun requestDeviceUnlink(device: UltraBleDevice): Boolean {
        val networkResource = resourceNetworkRepository.resourceListUnlinkDevice(
            userManager.getToken(),
            device.uuid
        )

        return when (networkResource) {
            is NetworkResource.Success -> networkResource.data != null
            is NetworkResource.Error -> false
        }
    }

    private suspend fun requestResourceListDeleteDevice(device: UltraBleDevice): Boolean {
        val networkResource = resourceNetworkRepository.resourceListDeleteDevice(
            userManager.getToken(),
            device.authenticationId
        )

        return when (networkResource) {
            is NetworkResource.Success -> networkResource.data != null
            is NetworkResource.Error -> false
        }
    }

    fun filter(search: String) {
        _filter.value = search
    }

    private fun updateStatus(status: DeleteStatus) {
        viewModelScope.launch(Dispatchers.Main) {
            _deleteStatus.value = status
        }
    }

    /**
     * The remote delete runs first, and the local row is removed only after it succeeds. A network
     * failure therefore leaves the local entry in place.
     */
    fun requestDelete(addressbookItem: UltraAddressbookItem) {
        viewModelScope.launch(Dispatchers.IO) {
            if (!requestAddressbookDelete(addressbookItem)) {
                updateStatus(DeleteStatus.Failed(com.bratetix.mycomelit.R.string.error_connection_failed))
                return@launch
            }

            addressbookRepository.deleteById(addressbookItem.id)

            updateStatus(DeleteStatus.Success)
        }
    }

    fun getUsername(): String {
        return userManager.getUsername()
    }

    fun requestOfflineAddressbook(bleDevice: UltraBleDevice) {
        viewModelScope.launch(Dispatchers.IO) {
            val addressbook = addressbookRepository.readAddressbookByMacAddress(bleDevice.macAddress)

            // When the device has no addressbook entry, -1 is sent as the action id and the bundle
            // carries null under the key, so the observer must handle -1.
            val intent = if (addressbook != null) {
                com.bratetix.mycomelit.R.id.action_devicesListFragment_to_addressbookListFragment
            } else {
                -1
            }

            updateNavigation(Pair(intent, bundleOf("key_addressbook_item" to addressbook)))
        }
    }

    private fun updateNavigation(destination: Pair<Int, Bundle>) {
        viewModelScope.launch(Dispatchers.Main) {
            _navigateTo.value = destination
        }
    }
}

/**
 * Places each site just before its devices, so {A: [a1, a2], B: [b1]} becomes [A, a1, a2, B, b1].
 * Sites follow the map's iteration order.
 */
fun MutableMap<UltraSite, List<UltraResourceList>>.toFlatList(): List<UltraResourceList> {
    return this
        .flatMap { entry -> listOf(entry.key) + entry.value }
}
