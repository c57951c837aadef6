/*
 * Exposes the current user's stored sites as LiveData and runs a network sync that refreshes them,
 * reporting progress through a separate sync-state LiveData. loadSites fetches sites with the
 * user's token and keeps only those whose owner matches the username. It maps them to UltraSite
 * rows, hands them to the repository, then reports SUCCESS. A failed or empty-bodied response
 * reports ERROR instead. The sites LiveData is built from the repository's stream and filtered by
 * the same owner check.
 */
package com.bratetix.mycomelit.ui.site

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.bratetix.database_ultra.model.UltraSite
import com.bratetix.database_ultra.repository.UltraSiteRepository
import com.bratetix.mycomelit.SitesSyncState
import com.bratetix.mycomelit.SitesSyncState.ERROR
import com.bratetix.mycomelit.SitesSyncState.INIT
import com.bratetix.mycomelit.SitesSyncState.SUCCESS
import com.bratetix.mycomelit.SitesSyncState.SYNCING
import com.bratetix.mycomelit.api.services.SiteResponse
import com.bratetix.mycomelit.api.services.toAddress
import com.bratetix.mycomelit.logic.site.SiteNetworkRepository
import com.bratetix.mycomelit.logic.user.UserManager
import com.bratetix.network.api.NetworkResource

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Loads the sites owned by the current user and tracks their sync state.
 *
 * @property userManager UserManager class, needed to read the user token and username.
 * @property siteRepository [UltraSiteRepository] class, needed to read/save the network responses in the db.
 * @property siteNetworkRepository [SiteNetworkRepository] class, needed to call network API to sync user site.
 */
class SiteListViewModel(
    private val userManager: UserManager,
    private val siteRepository: UltraSiteRepository,
    private val siteNetworkRepository: SiteNetworkRepository
) : ViewModel() {

    /**
     * Holds INIT until loadSites first runs; it is written only through updateSyncStatus.
     */
    private val _syncStatus = MutableLiveData(INIT)
    val syncStatus: LiveData<SitesSyncState>
        get() = _syncStatus

    /**
     * getUsername is read again for every element on each emission, so the filter uses whatever
     * username is current when the repository emits.
     */
    var sites: LiveData<List<UltraSite>> = siteRepository.getSites()
        .map { site -> site.filter { it.ownerUserIdentifier == userManager.getUsername() } }
        .asLiveData()

    /**
     * Moves the state to SYNCING, then to ERROR or SUCCESS; a Success whose data is null counts as
     * ERROR.
     */
    fun loadSites() {
        viewModelScope.launch(Dispatchers.IO) {
            updateSyncStatus(SYNCING)
            when (val response = siteNetworkRepository.requestSites(userManager.getToken())) {
                is NetworkResource.Success -> response.data?.let { sites ->
                    onSitesResponse(sites.filter { it.ownerUserIdentifier == userManager.getUsername() })
                } ?: updateSyncStatus(ERROR)
                is NetworkResource.Error -> updateSyncStatus(ERROR)
            }
        }
    }

    /**
     * Runs in its own coroutine, so SUCCESS is set only after overrideLocalSites returns.
     */
    private fun onSitesResponse(sites: List<SiteResponse>) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = sites.map {
                UltraSite(
                    siteAuthenticationId = it.authenticationId,
                    name = it.name,
                    type = it.type,
                    address = it.address.toAddress(),
                    rootNode = it.rootNode,
                    deviceNumber = it.deviceNumber,
                    deviceWithAlarms = it.deviceWithAnomalies,
                    deviceWithErrors = it.deviceWithAnomalies,
                    offlineDevices = it.offlineDevices,
                    ownerAuthenticationId = it.ownerAuthenticationId,
                    ownerUserIdentifier = it.ownerUserIdentifier
                )
            }

            siteRepository.overrideLocalSites(ArrayList(result))

            updateSyncStatus(SUCCESS)
        }
    }

    /**
     * LiveData.value may only be set on the main thread, so each update is posted to
     * Dispatchers.Main from the IO coroutines.
     */
    private fun updateSyncStatus(status: SitesSyncState) {
        viewModelScope.launch(Dispatchers.Main) {
            _syncStatus.value = status
        }
    }
}
