/*
 * Registers a device with the remote resource list, attaches its Bluetooth MAC address as an
 * optional id, saves a local copy, and reports each step through the savingState LiveData. Before
 * calling associateDeviceToSite, callers supply the site, id32, MAC address and deviceName through
 * the setters. A successful run ends in UpdateUnlink, which carries the server's unlink token; the
 * outcome of the unlink step comes back as a BleStatus through updateUnlinkStatus. removeDevice
 * deletes the remote entry and always ends in Abort. doneSaveStatus returns the state to Init.
 */
package com.bratetix.mycomelit.ui.device.add

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bratetix.bluetooth_ultra.BleStatus
import com.bratetix.bluetooth_ultra.model.AddressbookMode
import com.bratetix.database_ultra.model.UltraSite
import com.bratetix.database_ultra.repository.UltraDeviceRepository
import com.bratetix.mycomelit.R
import com.bratetix.mycomelit.ResourceListAddDeviceRequestResourceContextType
import com.bratetix.mycomelit.api.services.ResourceDeviceOptionalId
import com.bratetix.mycomelit.api.services.ResourceListGetDevicesResponse
import com.bratetix.mycomelit.logic.resource.ResourceNetworkRepository
import com.bratetix.mycomelit.logic.user.UserManager
import com.bratetix.network.api.NetworkResource

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddDeviceViewModel(
    private val deviceRepository: UltraDeviceRepository,
    private val userManager: UserManager,
    private val resourceNetworkRepository: ResourceNetworkRepository
) : ViewModel() {

    private var mAddressbookMode: AddressbookMode? = null

    var mSite: UltraSite? = null
    private var mDeviceId32: String = ""
    private var macAddress: String = ""
    private var mDeviceAuthenticationId: String = ""

    /**
     * Filled only by setSite and read as one of the checks in associateDeviceToSite.
     */
    val siteName : MutableLiveData<String> = MutableLiveData()

    var deviceName : String = ""

    private val _savingState = MutableLiveData<SaveStatus>(SaveStatus.Init)
    val savingState: LiveData<SaveStatus> get() = _savingState

    /**
     * Resets to Init so a consumed result is not handled again when the observer re-subscribes.
     */
    fun doneSaveStatus() {
        _savingState.value = SaveStatus.Init
    }

    fun setSite(site: UltraSite?) {
        // A null site leaves siteName unchanged but clears mSite, so the null check in
        // associateDeviceToSite then fails. Assigning value requires the main thread.
        site?.run { siteName.value = name }
        mSite = site
    }

    fun setId32(id32: String) {
        mDeviceId32 = id32
    }

    fun setMacAddress(value: String) {
        macAddress = value
    }

    fun setDeviceAuthenticationId(deviceAuthenticationId: String) {
        mDeviceAuthenticationId = deviceAuthenticationId
    }

    fun associateDeviceToSite() {
        // Runs on the IO dispatcher, so every state change goes through updateStatus rather than
        // setting _savingState directly.
        viewModelScope.launch(Dispatchers.IO) {

            // All four validation failures report the same mandatory_field message, so the UI
            // cannot tell which field is missing.
            if (deviceName.isEmpty()) {
                updateStatus(SaveStatus.Failed(R.string.mandatory_field))
                return@launch
            }

            if (mSite == null) {
                updateStatus(SaveStatus.Failed(R.string.mandatory_field))
                return@launch
            }

            if (mSite?.rootNode.isNullOrEmpty()) {
                updateStatus(SaveStatus.Failed(R.string.mandatory_field))
                return@launch
            }

            if (siteName.value.isNullOrEmpty()) {
                updateStatus(SaveStatus.Failed(R.string.mandatory_field))
                return@launch
            }

            updateStatus(SaveStatus.Ongoing)

            // A site without siteAuthenticationId is sent with an empty string.
            val response = addDeviceToContainer(deviceName, mSite?.siteAuthenticationId ?: "")
            // A failed request and a success without an unlink token are both reported as a
            // connection failure.
            if (response?.unlinkToken == null) {
                updateStatus(SaveStatus.Failed(R.string.error_connection_failed))
                return@launch
            }

            val optionalInfo = addMacAddressOptionalId(response)
            if (optionalInfo == null) {
                updateStatus(SaveStatus.Failed(R.string.error_connection_failed))
                return@launch
            }

            // The local insert happens only after both remote calls succeed. If the MAC step
            // fails, the device stays registered remotely but is not stored locally.
            updateLocalDevices(optionalInfo, deviceName, response)
            updateStatus(SaveStatus.UpdateUnlink(response.unlinkToken ?: ""))
        }
    }

    fun updateUnlinkStatus(status: BleStatus) {
        viewModelScope.launch(Dispatchers.IO) {
            val newStatus = if (status == BleStatus.OperationSuccess) SaveStatus.Success
            else SaveStatus.Failed(R.string.error_connection_failed)
            updateStatus(newStatus)
        }
    }

    /**
     * viewModelScope launches on the main dispatcher, which lets LiveData be set even when the
     * caller is on IO.
     */
    internal fun updateStatus(status: SaveStatus) {
        viewModelScope.launch {
            _savingState.value = status
        }
    }

    fun setAddressbookMode(addressbookMode: AddressbookMode?) {
        mAddressbookMode = addressbookMode
    }

    /**
     * If setDeviceAuthenticationId was never called, the delete request is sent with an empty id.
     */
    fun removeDevice() {
        viewModelScope.launch(Dispatchers.IO) {
            // wait for response to be fail or success but update in any case
            when (resourceNetworkRepository.resourceListDeleteDevice(
                userManager.getToken(),
                mDeviceAuthenticationId
            )) {
                is NetworkResource.Success -> updateStatus(SaveStatus.Abort)
                is NetworkResource.Error -> updateStatus(SaveStatus.Abort)
            }
        }
    }

    /**
     * Returns null on any network error. The device is always added under the PRO_INSTALLER
     * resource context.
     */
    private suspend fun addDeviceToContainer(
        deviceName: String,
        siteAuthenticationId: String,
    ): ResourceListGetDevicesResponse? =
        when (val response = resourceNetworkRepository.resourceListAddDevice(
            userManager.getToken(),
            deviceId32 = mDeviceId32,
            name = deviceName,
            resourceContext = ResourceListAddDeviceRequestResourceContextType.PRO_INSTALLER.type,
            siteAuthenticationId = siteAuthenticationId
        )) {
            is NetworkResource.Success -> response.data
            is NetworkResource.Error -> null
        }

    /**
     * Sends macAddress as a BT_MAC optional id; it is an empty string if setMacAddress was not
     * called.
     */
    private suspend fun addMacAddressOptionalId(
        resourceListGetDevicesResponse: ResourceListGetDevicesResponse
    ): ResourceDeviceOptionalId? = when (val response =
        resourceNetworkRepository.requestOptionalIdCreate(
            userManager.getToken(),
            deviceUuid = resourceListGetDevicesResponse.uuid,
            type = "BT_MAC",
            id = macAddress
        )) {
        is NetworkResource.Success -> response.data
        is NetworkResource.Error -> null
    }

    private suspend fun updateLocalDevices(
        optionalInfo: ResourceDeviceOptionalId,
        deviceName: String,
        resourceListGetDevicesResponse: ResourceListGetDevicesResponse
    ) {
        // Null fields become empty strings, so a response with no type stores no MAC address.
        val optionalType = optionalInfo.type ?: ""
        val optionalIdValue = optionalInfo.id ?: ""

        // the MAC address is only stored when the optional id is of the BT_MAC type
        val localDevice = resourceListGetDevicesResponse.toLocalModel(
            deviceName,
            if (optionalType == "BT_MAC") optionalIdValue else ""
        )
        deviceRepository.insert(localDevice)
    }

}
