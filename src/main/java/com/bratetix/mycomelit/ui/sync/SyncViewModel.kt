/*
 * Runs a fixed sync sequence on the IO dispatcher and publishes its progress as LiveData. The
 * sequence is signing certificates, then sites, devices and address book. The certificate step
 * reuses three stored files, or generates and uploads new ones, and then saves the signing info
 * through the user manager. The first step that returns false ends the run with an error status.
 */
package com.bratetix.mycomelit.ui.sync

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratetix.extensions.signature.generateKeyPair
import com.bratetix.mycomelit.SitesSyncState
import com.bratetix.mycomelit.logic.user.UserManager
import com.bratetix.mycomelit.logic.user.model.UserSignInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncViewModel(
    private val userManager: UserManager,
    private val syncRepository: SyncRepository
) : ViewModel() {

    /**
     * Stays at INIT until the pipeline first runs.
     */
    private val _syncStatus = MutableLiveData(SitesSyncState.INIT)
    val syncStatus: LiveData<SitesSyncState> = _syncStatus

    fun startSyncPipeline() {
        viewModelScope.launch(Dispatchers.IO) {
            updateStatus(SitesSyncState.SYNCING)

            // 1. Sync Certificates
            if (!syncPkiCertificates()) {
                updateStatus(SitesSyncState.ERROR)
                // Returning from the launch block skips every later step.
                return@launch
            }

            // 2. Sites Sync
            if (!syncRepository.sitesSync()) {
                updateStatus(SitesSyncState.ERROR)
                return@launch
            }

            // 3. Devices Sync
            if (!syncRepository.syncDevices()) {
                updateStatus(SitesSyncState.ERROR)
                return@launch
            }

            // 4. AddressBook Sync
            if (!syncRepository.syncAddressbook()) {
                updateStatus(SitesSyncState.ERROR)
                return@launch
            }

            updateStatus(SitesSyncState.SUCCESS)
        }
    }

    /**
     * Returns false when any file read gives null. Reuses the files only when all three are
     * non-empty; for example, if both keys are present but the CSR is empty, everything is
     * regenerated.
     */
    private suspend fun syncPkiCertificates(): Boolean {
        val privateKey = syncRepository.getFile("mycomelit_private_key_0")
        val publicKey = syncRepository.getFile("mycomelit_public_key_0")
        val csr = syncRepository.getFile("mycomelit_csr_0")

        if (privateKey == null || publicKey == null || csr == null) {
            return false // Error
        }

        if (privateKey.isNotEmpty() && publicKey.isNotEmpty() && csr.isNotEmpty()) {
            // Existing certs
            return onCertificatesSyncSuccess(UserSignInfo(privateKey, publicKey, csr))
        }

        // Generate new
        return createCertificates()
    }

    private suspend fun createCertificates(): Boolean {
        // Clears stored signing info before generating, so a failed upload leaves no signing info
        // saved.
        userManager.deleteUserSignInfo()
        val generatedUserSignInfo = generateKeyPair()
        val userSignInfo = UserSignInfo(
            generatedUserSignInfo.privateKey,
            generatedUserSignInfo.publicKey,
            generatedUserSignInfo.certificateSignatureRequest
        )

        // All three uploads run even if an earlier one fails, and only their combined result
        // decides success.
        val rpk = syncRepository.putFile("mycomelit_private_key_0", "mycomelit_certificates", generatedUserSignInfo.privateKey)
        val rpu = syncRepository.putFile("mycomelit_public_key_0", "mycomelit_certificates", generatedUserSignInfo.publicKey)
        val rpr = syncRepository.putFile("mycomelit_csr_0", "mycomelit_certificates", generatedUserSignInfo.certificateSignatureRequest)

        return if (rpk && rpu && rpr) {
            onCertificatesSyncSuccess(userSignInfo)
        } else {
            onCertificatesGenerationError()
        }
    }

    private fun onCertificatesSyncSuccess(userSignInfo: UserSignInfo): Boolean {
        userManager.saveSigningInfo(userSignInfo)
        return true
    }

    private fun onCertificatesGenerationError(): Boolean {
        viewModelScope.launch { _syncStatus.value = SitesSyncState.CERTIFICATE_ERROR }
        return false
    }

    /**
     * This is called from the IO coroutine, so the LiveData write is launched on the view model
     * scope, which runs on the main thread.
     */
    private fun updateStatus(status: SitesSyncState) {
        viewModelScope.launch {
            _syncStatus.value = status
        }
    }
}
