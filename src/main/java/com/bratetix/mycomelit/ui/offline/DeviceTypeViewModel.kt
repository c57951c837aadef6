/*
 * Creates a device entry in the addressbook, stores it locally and uploads it to the cloud, then
 * reports progress through LiveData. save runs on an IO coroutine. It posts Ongoing, inserts the
 * item through the repository, then uploads it with the user's token. A failed upload posts Failed
 * with a connection error string. A successful one posts Success with the item carrying the id
 * returned by insert. Each status is set from a separate Main-dispatcher launch, because
 * LiveData.value may only be set on the main thread.
 */
package com.bratetix.mycomelit.ui.offline

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bratetix.database_ultra.model.addressbook.UltraAddressbookItem
import com.bratetix.database_ultra.model.addressbook.UltraUxyAddressbookItem
import com.bratetix.database_ultra.model.addressbook.UltraAddressbookSorting
import com.bratetix.database_ultra.model.addressbook.UltraBleDeviceCardType
import com.bratetix.database_ultra.model.addressbook.UltraBleDeviceElectronicKey
import com.bratetix.database_ultra.model.addressbook.UltraBleDeviceSubType
import com.bratetix.database_ultra.model.addressbook.UltraBleDeviceType
import com.bratetix.database_ultra.repository.addressbook.UltraAddressbookRepository
import com.bratetix.mycomelit.R
import com.bratetix.mycomelit.logic.jfs.JfsNetworkRepository
import com.bratetix.mycomelit.logic.user.UserManager
import com.bratetix.mycomelit.utils.uploadAddressbook

import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeviceTypeViewModel(
    private val userManager: UserManager,
    private val addressbookRepository: UltraAddressbookRepository,
    private val jfsNetworkRepository: JfsNetworkRepository
) : ViewModel() {

    /**
     * Starts at Init so observers get a value before any save is called.
     */
    private val _saveStatus = MutableLiveData<SaveStatus>(SaveStatus.Init)
    val saveStatus: LiveData<SaveStatus>
        get() = _saveStatus

    fun save(
        name: String,
        type: UltraBleDeviceType,
        subType: UltraBleDeviceSubType,
        ecKey: UltraBleDeviceElectronicKey = UltraBleDeviceElectronicKey.NONE
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            ongoingStatus()

            // The item is built with id 0L, and the id returned by insert is applied only to the
            // copy sent in Success.
            val addressbookItem = UltraAddressbookItem(
                0L,
                name,
                type,
                subType,
                UltraBleDeviceCardType.NO_DESCRIPTION,
                ecKey,
                5,
                null,
                UltraAddressbookSorting.ALPHABETICAL,
                UUID.randomUUID().toString()
            )

            // The local insert happens before the upload. When the upload fails, Failed is posted,
            // but this method does not remove the inserted row.
            val deviceId = addressbookRepository.insert(addressbookItem)

            val isSyncSucceed = syncAddressbookWithCloud(addressbookItem)
            if(!isSyncSucceed) {
                errorStatus(R.string.error_connection_failed)
                return@launch
            }

            updateStatus(addressbookItem.copy(id = deviceId))
        }
    }

    /**
     * Passes an empty deletion list, so the call carries only the new item.
     */
    private suspend fun syncAddressbookWithCloud(addressbookItem: UltraAddressbookItem): Boolean {
        val itemsToDelete = ArrayList<UltraUxyAddressbookItem>()

        return uploadAddressbook(userManager.token, jfsNetworkRepository, addressbookItem, itemsToDelete)
    }

    private fun updateStatus(addressbookItem: UltraAddressbookItem) {
        viewModelScope.launch(Dispatchers.Main) {
            _saveStatus.value = SaveStatus.Success(addressbookItem)
        }
    }

    private fun errorStatus(errorId: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            _saveStatus.value = SaveStatus.Failed(errorId)
        }
    }

    /**
     * Like the other two setters, this launches without waiting. Ongoing is queued on Main before
     * Success or Failed, so it is always set first.
     */
    private fun ongoingStatus() {
        viewModelScope.launch(Dispatchers.Main)  {
            _saveStatus.value = SaveStatus.Ongoing
        }
    }
}
