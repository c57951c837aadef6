package com.bratetix.mycomelit.ui.addressbook.mismatch

import androidx.annotation.IdRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bratetix.bluetooth_ultra.BleStatus
import com.bratetix.database_ultra.model.addressbook.UltraAddressbookItem
import com.bratetix.database_ultra.model.addressbook.UltraUxyAddressbookItem
import com.bratetix.mycomelit.R
import com.bratetix.mycomelit.logic.jfs.JfsNetworkRepository
import com.bratetix.mycomelit.logic.user.UserManager
import com.bratetix.mycomelit.ui.addressbook.AddressbookRepositoryFactory
import com.bratetix.mycomelit.utils.uploadAddressbook

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Resolves a local vs device addressbook mismatch with the keep-local or keep-device strategy,
 * reporting progress through resolutionStatus.
 */
class MismatchAddressbookViewModel (
    private val userManager: UserManager,
    private val addressbookItem: UltraAddressbookItem,
    private val mismatch: List<UltraUxyAddressbookItem>,
    private val addressbookRepositoryFactory: AddressbookRepositoryFactory,
    private val jfsNetworkRepository: JfsNetworkRepository
) : ViewModel() {

    // Repository che cambia in base alla rubrica. Viene richiesto al factory.
    private val mAddressbookRepository = addressbookRepositoryFactory.getUxyAddressbookRepository(addressbookItem.type)

    // Strategia di risoluzione mismatch, default: impostazioni locali
    private var mKeepLocal = true

    private val _resolutionStatus = MutableLiveData<ResolutionStatus>(ResolutionStatus.Init)
    val resolutionStatus : LiveData<ResolutionStatus>
        get() = _resolutionStatus

    /**
     * LiveData replays its last value to new observers, so resetting to Init keeps a handled
     * result from being handled again.
     */
    fun doneResolutionStatus() {
        _resolutionStatus.value = ResolutionStatus.Init
    }

    private val _navigateTo = MutableLiveData<Int>()
    val navigateTo : LiveData<Int>
        get() = _navigateTo

    fun doneNavigateTo() {
        // -1 is not a valid resource id, so it marks the navigation as consumed.
        _navigateTo.value = -1
    }

    private fun navigate(@IdRes navigation : Int) {
        viewModelScope.launch(Dispatchers.Main) {
            _navigateTo.value = navigation
        }
    }

    /**
     * Updates the [_resolutionStatus] as per @param.
     */
    private fun updateStatus(retcode : ResolutionStatus) {
        // setValue must run on the main thread, and callers run on Dispatchers.IO, so the update
        // is posted there.
        viewModelScope.launch(Dispatchers.Main) {
            _resolutionStatus.value = retcode
        }
    }

    // Risolve il mismatch in base alla strategia impostata.
    fun resolveMismatch() {
        // Ongoing and the final status are posted as separate main-thread coroutines, queued in
        // call order.
        updateStatus(ResolutionStatus.Ongoing)

        // Determines the new state
        if(mKeepLocal) {
            // Keeping local changes no data here; the status alone carries the outcome.
            updateStatus(ResolutionStatus.KeepLocal)
        } else {
            // Keeps the device addressbook: the local copy is discarded.
            strategyKeepDevice()

        }
    }

    /**
     * Deletes the local addressbook items, then reports success.
     */
    private fun strategyKeepDevice() {

        viewModelScope.launch(Dispatchers.IO) {

            val repo = addressbookRepositoryFactory.getUxyAddressbookRepository(addressbookItem.type)

            // Deletes the local items of this addressbook.
            repo.delete(addressbookItem.id)
            updateStatus(ResolutionStatus.Success)
        }
    }


    /**
     * Sets the [mKeepLocal] field. It determines the strategy when resolving the mismatch.
     */
    fun strategy(keepLocal: Boolean) {
        // Read only by the next resolveMismatch call; defaults to true.
        mKeepLocal = keepLocal
    }


    /**
     * Replaces the local addressbook with [remoteRows] and uploads it, if [status] reports success.
     */
    fun updateLocalAddressbook(status: BleStatus, remoteRows:  ArrayList<UltraUxyAddressbookItem>) {
        viewModelScope.launch(Dispatchers.IO) {

            // Any other BLE status leaves the local rows untouched.
            if(status == BleStatus.OperationSuccess) {
                // Delete must run before add: both act on addressbookItem.id, so reversing them
                // would remove the new rows too.
                mAddressbookRepository.delete(addressbookItem.id)
                mAddressbookRepository.add(remoteRows)

                // Uploads the new table to the Jfs.
                requestAddressbookUpload()

                // Posted only after the upload call returns.
                updateStatus(ResolutionStatus.Success)
            }
            else {
                updateStatus(ResolutionStatus.Failed(R.string.error_unknown))
            }
        }
    }


    /**
     * Requests the upload of a specific Addressbook to the Jfs Server. The Addressbook is read from the local repository.
     */
    private suspend fun requestAddressbookUpload() {
        // Reads back from the repository, so the upload carries the rows just stored.
        val newAddressBook = mAddressbookRepository.readAddressbookItems(addressbookItem.id, false)

        // Request the Addressbook Upload from the Jfs Network.
        uploadAddressbook(
            userManager.getToken(),
            jfsNetworkRepository, addressbookItem,
            newAddressBook)
    }

}
