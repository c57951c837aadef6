/*
 * Decides where the connect-device screen goes after a device id is checked, and passes the key,
 * certificate and token getters through from the user manager. checkDeviceSiteAssociation reads
 * the device on the IO dispatcher and looks up its addressbook site by MAC address, falling back
 * to an item given earlier through setOfflineAddressbookItem. It then posts a destination id and
 * site pair to navigateTo via updateNavigation on the main dispatcher. Observers call
 * doneNavigateTo once they have acted.
 */
package com.bratetix.mycomelit.ui.connection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratetix.database_ultra.model.addressbook.UltraAddressbookItem
import com.bratetix.database_ultra.repository.UltraDeviceRepository
import com.bratetix.database_ultra.repository.addressbook.UltraAddressbookRepository
import com.bratetix.mycomelit.R
import com.bratetix.mycomelit.logic.user.UserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ConnectDeviceViewModel constructor(
    private val deviceRepository: UltraDeviceRepository,
    private val addressbookRepository: UltraAddressbookRepository,
    private val userManager: UserManager
) : ViewModel() {

    private val _navigateTo = MutableLiveData<Pair<Int, UltraAddressbookItem?>>()
    val navigateTo: LiveData<Pair<Int, UltraAddressbookItem?>> get() = _navigateTo

    fun doneNavigateTo() {
        // Replacing the pair with a -1 id and null site means a new observer is not handed the
        // last destination again, since LiveData redelivers its latest value.
        _navigateTo.value = Pair(-1, null)
    }

    fun getPrivateKey(): String = userManager.getPrivateKey()

    fun getPublicKey(): String = userManager.getPublicKey()

    fun getCertificateSigningRequest(): String = userManager.getCertificateSigningRequest()

    fun getEndUserCertificates(): Map<String, String> = userManager.getEndUserCertificates()

    /**
     * Fallback site, used only when no stored addressbook matches the device's MAC address; stays
     * null until setOfflineAddressbookItem is called.
     */
    private var mOfflineAddressbookItem: UltraAddressbookItem? = null

    fun checkDeviceSiteAssociation(id32: String, isReconnect: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            val foundDevice = deviceRepository.readBleDeviceById32(id32)
            val macAddress = foundDevice?.macAddress ?: ""
            // The stored site wins; if the repository returns null, the offline item is sent
            // instead, and that may also be null.
            val siteFound = addressbookRepository.readAddressbookByMacAddress(macAddress) ?: mOfflineAddressbookItem
            updateNavigation(
                Pair(
                    when (foundDevice) {
                        // An unknown id32 always leads to the add-device action, whatever site
                        // lookup returned.
                        null -> R.id.action_connectDeviceFragment_to_addDeviceFragment
                        else -> checkReconnection(isReconnect)
                    }, siteFound
                )
            )
        }
    }

    private fun updateNavigation(destination: Pair<Int, UltraAddressbookItem?>) {
        // LiveData.value may only be set on the main thread, so the result is moved there from the
        // IO coroutine.
        viewModelScope.launch(Dispatchers.Main) {
            _navigateTo.value = destination
        }
    }

    fun setOfflineAddressbookItem(offlineAddressbookItem: UltraAddressbookItem?) {
        mOfflineAddressbookItem = offlineAddressbookItem
    }

    fun getUserToken(): String = userManager.getToken()

    /**
     * true goes to the addressbook list, false to the check-addressbook-list action.
     */
    private fun checkReconnection(reconnect: Boolean): Int {
        return when (reconnect) {
            true -> R.id.action_connectDeviceFragment_to_addressbookListFragment
            else -> R.id.action_connectDeviceFragment_to_checkAddressbookList
        }
    }
}
