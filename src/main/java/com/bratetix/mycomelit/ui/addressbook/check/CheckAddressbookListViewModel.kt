/*
 * Decides whether the addressbook stored for a connected device can be used, creates or adopts one
 * when none is stored, and compares its rows with the rows read from the device. setId32,
 * setAddressbookId and setAddressbookMode must be called before check, which reads all three.
 * check runs on the IO dispatcher and ends in a CheckStatus. On Success it raises
 * requestAddressbook; the fragment then fetches the device rows and hands them to
 * requestAddressbookResponse, which diffs them against the local rows and ends in a RequestStatus.
 * Status values are posted to their LiveData through the main dispatcher.
 */
package com.bratetix.mycomelit.ui.addressbook.check

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratetix.bluetooth_ultra.model.AddressbookMode
import com.bratetix.database_ultra.model.addressbook.UltraAddressbookItem
import com.bratetix.database_ultra.model.addressbook.UltraAddressbookSorting
import com.bratetix.database_ultra.model.addressbook.UltraBleDeviceCardType
import com.bratetix.database_ultra.model.addressbook.UltraBleDeviceElectronicKey
import com.bratetix.database_ultra.model.addressbook.UltraBleDeviceSubType
import com.bratetix.database_ultra.model.addressbook.UltraBleDeviceType
import com.bratetix.database_ultra.model.addressbook.UltraRowStatus
import com.bratetix.database_ultra.model.addressbook.UltraUxyAddressbookItem
import com.bratetix.database_ultra.repository.UltraDeviceRepository
import com.bratetix.logging.Log
import com.bratetix.mycomelit.DEFAULT_ACCESS_CODE_LENGTH
import com.bratetix.mycomelit.R
import com.bratetix.mycomelit.logic.jfs.JfsNetworkRepository
import com.bratetix.mycomelit.logic.user.UserManager
import com.bratetix.mycomelit.ui.addressbook.AddressbookRepositoryFactory
import com.bratetix.mycomelit.utils.deleteUploadedAddressbook
import com.bratetix.mycomelit.utils.uploadAddressbook
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.UUID

private const val TAG = "CheckAddressbook"

class CheckAddressbookListViewModel(
    private val userManager: UserManager,
    private val deviceRepository: UltraDeviceRepository,
    private val addressbookRepositoryFactory: AddressbookRepositoryFactory,
    private val jfsNetworkRepository: JfsNetworkRepository,
) : ViewModel() {

    private val addressbookRepository = addressbookRepositoryFactory.addressbookRepository

    private var mDeviceId32: String = ""
    private var mAddressbookMode: AddressbookMode? = null
    /**
     * Stays -1 until setAddressbookId is called; check and requestAddressbookResponse both look
     * the addressbook up by this id.
     */
    private var mAddressbookId: Long = -1L
    private var mAddressbookItem: UltraAddressbookItem? = null

    /**
     * Works as a one-shot event: requestReload sets it to true, and doneRequestAddressbook resets
     * it once the fragment has acted on it.
     */
    private val _requestAddressbook: MutableLiveData<Boolean> = MutableLiveData(false)
    val requestAddressbook: LiveData<Boolean> = _requestAddressbook
    fun doneRequestAddressbook() { _requestAddressbook.value = false }

    private val _checkState: MutableLiveData<CheckStatus> = MutableLiveData(CheckStatus.Init)
    val checkState: LiveData<CheckStatus> = _checkState
    fun doneCheckStatus() { _checkState.value = CheckStatus.Init }

    private val _requestState: MutableLiveData<RequestStatus> = MutableLiveData(RequestStatus.Init)
    val requestState: LiveData<RequestStatus> = _requestState
    fun doneRequestStatus() { _requestState.value = RequestStatus.Init }

    fun setId32(id32: String) {
        mDeviceId32 = id32
    }

    fun setAddressbookMode(addressbookMode: AddressbookMode?) {
        mAddressbookMode = addressbookMode
    }

    fun setAddressbookId(addressbookId: Long) {
        mAddressbookId = addressbookId
    }

    /**
     * Throws when called before check has loaded, adopted or created an addressbook.
     */
    fun getAddressbookItem(): UltraAddressbookItem {
        return (mAddressbookItem ?: throw RuntimeException("AddressbookItem cannot be null"))
    }

    /**
     * There are three outcomes. If a stored addressbook is found, it is compared with the device
     * mode. If none is stored but an offline item is given, that item is bound to this device,
     * uploaded, then compared. If there is neither, a new addressbook built from the mode is
     * inserted, uploaded and counted as Success without any comparison.
     */
    fun check(offlineAddressbookItem: UltraAddressbookItem?) {
        viewModelScope.launch(Dispatchers.IO) {
            updateStatus(CheckStatus.Ongoing)
            mAddressbookItem = addressbookRepository.readAddressbookById(mAddressbookId)

            if (mAddressbookItem == null && offlineAddressbookItem != null) {
                Log.i("CheckAddressbook", "Associate offline addressbook to connected device")
                val updatedAddressbook = updateOfflineAddressbook(offlineAddressbookItem)
                // The copy keeps the offline item's id, so later lookups by mAddressbookId find
                // the adopted addressbook.
                mAddressbookId = updatedAddressbook.id
                mAddressbookItem = updatedAddressbook
                // A failed upload aborts before any comparison, although the local update made
                // just above remains.
                if (!syncAddressbookWithCloud(getAddressbookItem())) {
                    return@launch updateStatus(CheckStatus.Abort(R.string.error_connection_failed))
                }
            }

            val status =
                if (mAddressbookItem != null) {
                    checkMode(mAddressbookMode, getAddressbookItem())
                } else {
                    Log.i("CheckAddressbook", "There is not an associated addressbook")
                    mAddressbookItem = updateLocalAddressbook()
                    mAddressbookId = getAddressbookItem().id
                    if (!syncAddressbookWithCloud(getAddressbookItem())) {
                        return@launch updateStatus(CheckStatus.Abort(R.string.error_connection_failed))
                    }
                    CheckStatus.Success
                }

            updateStatus(status)

            // Only Success triggers reading the device's rows; a Failed status leaves
            // requestAddressbook false.
            if (status == CheckStatus.Success) {
                requestReload()
            }
        }
    }

    /**
     * Rows are matched with contains, that is, with equals of UltraUxyAddressbookItem. Example:
     * local {A(ADD), B} and device {B, C} give added [A], which is all ADD and so accepted, and
     * removed [C], so the result is HashMismatch([C]). Local {A, B} with device {A, B} leaves both
     * lists empty, giving Success.
     */
    fun requestAddressbookResponse(deviceAddressbookItems: ArrayList<UltraUxyAddressbookItem>) {
        viewModelScope.launch(Dispatchers.IO) {
            val addressbookItem = addressbookRepository.readAddressbookById(mAddressbookId)
            if (addressbookItem == null) return@launch updateStatus(CheckStatus.Failed(R.string.error_unknown))

            val uxyAddressbookRepository = addressbookRepositoryFactory.getUxyAddressbookRepository(addressbookItem.type)
            val localAddressbookItems = uxyAddressbookRepository.readAddressbookItems(mAddressbookId, false)
            if (localAddressbookItems.isNotEmpty()) {
                val mismatchAddedItems = localAddressbookItems.filter { !deviceAddressbookItems.contains(it) }
                val mismatchRemovedItems = deviceAddressbookItems.filter { !localAddressbookItems.contains(it) }
                // Local items missing on the device are accepted only while they are all pending additions
                if (mismatchAddedItems.isNotEmpty() && !mismatchAddedItems.all { it.status == UltraRowStatus.ADD }) {
                    return@launch updateStatus(RequestStatus.HashMismatch(mismatchAddedItems))
                }

                if (mismatchRemovedItems.isNotEmpty()) {
                    return@launch updateStatus(RequestStatus.HashMismatch(mismatchRemovedItems))
                }
            } else {
                // With no local rows, the device rows become the local copy and are uploaded; the
                // result is Success only if the upload returns true.
                uxyAddressbookRepository.add(deviceAddressbookItems)
                return@launch updateStatus(
                    if (requestAddressbookUpload(mAddressbookItem))
                        RequestStatus.Success
                    else RequestStatus.Failed(R.string.error_connection_failed)
                )
            }
            updateStatus(RequestStatus.Success)
        }
    }

    /**
     * Reads the addressbook's rows from the repository for its type and uploads them with the
     * user's token.
     */
    private suspend fun requestAddressbookUpload(addressbookItem: UltraAddressbookItem?): Boolean {
        if (addressbookItem == null) {
            updateStatus(CheckStatus.Failed(R.string.error_unknown))
            throw RuntimeException("")
        }
        return addressbookRepositoryFactory
            .getUxyAddressbookRepository(addressbookItem.type)
            .readAddressbookItems(addressbookItem.id)
            .let { uploadAddressbook(userManager.token, jfsNetworkRepository, mAddressbookItem, it) }
    }

    fun getAddressbookId() = mAddressbookId

    /**
     * Posted on the main dispatcher because LiveData.value must be set on the main thread, while
     * check runs on IO.
     */
    private fun requestReload() {
        viewModelScope.launch(Dispatchers.Main) {
            _requestAddressbook.value = true
        }
    }

    /**
     * Fields are compared in a fixed order and the first difference decides the error. For
     * example, a matching type with a different subtype returns error_mismatch_subtype without
     * checking access code length or sorting. A null mode or addressbook gives error_unknown.
     */
    private fun checkMode(addressbookMode: AddressbookMode?, addressbookItem: UltraAddressbookItem?): CheckStatus {
        if (addressbookMode == null || addressbookItem == null) {
            return CheckStatus.Failed(R.string.error_unknown)
        }

        if (addressbookMode.deviceType != addressbookItem.type) {
            return CheckStatus.Failed(R.string.error_mismatch_type)
        }

        if (addressbookMode.deviceSubType != addressbookItem.subType) {
            return CheckStatus.Failed(R.string.error_mismatch_subtype)
        }

        if (addressbookMode.eKey != addressbookItem.ecKeyType) {
            return CheckStatus.Failed(R.string.error_mismatch_subtype)
        }

        if (addressbookMode.accessCodeLength != addressbookItem.accessCodeLength) {
            return CheckStatus.Failed(R.string.error_mismatch_access_code_length)
        }

        if (addressbookMode.sorting != addressbookItem.sorting) {
            return CheckStatus.Failed(R.string.error_mismatch_sorting)
        }

        return CheckStatus.Success
    }

    /**
     * Both overloads hop to the main dispatcher in a separate coroutine, so the value is set after
     * the IO caller has moved on.
     */
    private fun updateStatus(status: CheckStatus) {
        viewModelScope.launch(Dispatchers.Main) {
            _checkState.value = status
        }
    }

    private fun updateStatus(status: RequestStatus) {
        viewModelScope.launch(Dispatchers.Main) {
            _requestState.value = status
        }
    }

    /**
     * Builds a new addressbook from the device mode, falling back to fixed defaults for each field
     * when no mode was set. It takes the stored device's name or "unknown" and a random UUID. The
     * returned copy carries the id that insert returned.
     */
    private suspend fun updateLocalAddressbook(): UltraAddressbookItem {
        val device = deviceRepository.readBleDeviceById32(mDeviceId32)
        val addressbook = UltraAddressbookItem(
            type = mAddressbookMode?.deviceType ?: UltraBleDeviceType.UDIR,
            subType = mAddressbookMode?.deviceSubType ?: UltraBleDeviceSubType.SBC,
            cardType = mAddressbookMode?.cardType ?: UltraBleDeviceCardType.NO_DESCRIPTION,
            ecKeyType = mAddressbookMode?.eKey ?: UltraBleDeviceElectronicKey.NONE,
            accessCodeLength = mAddressbookMode?.accessCodeLength ?: DEFAULT_ACCESS_CODE_LENGTH,
            sorting = mAddressbookMode?.sorting ?: UltraAddressbookSorting.ALPHABETICAL,
            name = device?.name ?: "unknown",
            bleDeviceMacAddress = device?.macAddress,
            uuid = UUID.randomUUID().toString()
        )
        return addressbook.copy(id = addressbookRepository.insert(addressbook))
    }

    /**
     * Binds the offline addressbook to the connected device by replacing its name and MAC address
     * with the device's, keeps every other field, and writes it back with update.
     */
    private suspend fun updateOfflineAddressbook(offlineAddressbookItem: UltraAddressbookItem): UltraAddressbookItem {
        val device = deviceRepository.readBleDeviceById32(mDeviceId32)
        return offlineAddressbookItem
            .copy(
                name = device?.name ?: "unknown",
                bleDeviceMacAddress = device?.macAddress
            )
            .also { addressbookRepository.update(it) }
    }

    /**
     * Uploads the addressbook with an empty row list; the Boolean result decides whether check
     * continues or aborts.
     */
    private suspend fun syncAddressbookWithCloud(addressbookItem: UltraAddressbookItem) =
        uploadAddressbook(
            userManager.token,
            jfsNetworkRepository,
            addressbookItem,
            ArrayList()
        )

    /**
     * Removes the addressbook from the cloud first and locally only after that succeeds. It then
     * runs check without an offline item, which goes down the create-new branch once the local row
     * is gone.
     */
    fun deleteLocal() {
        viewModelScope.launch(Dispatchers.IO) {
            // Nothing happens if no addressbook has been loaded yet.
            val addressbookItem = mAddressbookItem ?: return@launch
            val success = deleteUploadedAddressbook(userManager.token, jfsNetworkRepository, addressbookItem)
            if (!success) updateStatus(CheckStatus.Abort(R.string.error_connection_failed))
            else {
                addressbookRepository.deleteById(addressbookItem.id)
                check(null)
            }
        }
    }
}
