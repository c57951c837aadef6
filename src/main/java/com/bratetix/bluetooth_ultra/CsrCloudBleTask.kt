/*
 * Fetches a new CSR and its signature from the cloud rather than the peer, and stores both on the
 * service for the next BLE step to send. doWork returns at once after launching a coroutine on
 * Dispatchers.IO in the service's communicationScope. onComplete or onFail therefore run later on
 * an IO thread. The request carries the service's token, device id and public key index.
 */
package com.bratetix.bluetooth_ultra

import com.bratetix.bluetooth_ultra.statemachine.BleCommunicationTask
import com.bratetix.logging.Log
import com.bratetix.network.api.NetworkResource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class CsrCloudBleTask(private val service: CommunicationService) : BleCommunicationTask {

    override fun doWork() {
        service.communicationScope.launch(Dispatchers.IO) {
            // when we encounter devices which does not advertise public key index, we provide a default one
            val index = service.mPublicKeyIndex.takeIf { !it.isNullOrEmpty() } ?: "ED10930063DCDF716306AEA9A12BB306E6408AB1"
            val resource = service.networkRepository.requestNewCsr(service.mCcsToken, service.mCurrentId32, index)
            when (resource) {
                is NetworkResource.Success -> {
                    val response = resource.data
                    // A successful call that returns no body is still treated as a CSR failure.
                    if (response == null) {
                        onFail(BleStatus.CertificateCsrError)
                    } else {
                        service.mCloudCsrRequest = response.csrPem
                        service.mCloudCsrSignature = response.signature
                        Log.i("UltraCommService", "Signature: ${service.mCloudCsrSignature}, Certificate: ${service.mCloudCsrRequest}")
                        // onComplete ignores its argument in this task, so an empty string is
                        // passed only to move the chain forward.
                        onComplete("")
                    }
                }
                is NetworkResource.Error -> {
                    // Network errors map to CertificateCsrError, unlike the peer-reply tasks,
                    // which use PeerResetError.
                    onFail(BleStatus.CertificateCsrError)
                }
            }
        }
    }

    override fun onComplete(json: String) {
        service.completeTask()
        service.nextTask()
    }

    override fun onFail(error: BleStatus) {
        service.failTask(error)
    }

}
