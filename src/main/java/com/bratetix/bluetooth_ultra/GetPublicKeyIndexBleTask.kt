/*
 * Asks the peer for its public key index and stores it on the service, where CsrCloudBleTask reads
 * it for the cloud CSR request. onComplete first reduces the reply to a String or null. Null means
 * failure, while an empty string means the peer returned no index.
 */
package com.bratetix.bluetooth_ultra

import com.bratetix.bluetooth_ultra.manager.ServiceType
import com.bratetix.bluetooth_ultra.model.certificate.pubkey.GetPublicKeyIndexResponse
import com.bratetix.bluetooth_ultra.model.certificate.pubkey.createGetPublicKeyIndexBleRequest
import com.bratetix.bluetooth_ultra.statemachine.BleCommunicationTask
import com.google.gson.Gson

internal class GetPublicKeyIndexBleTask(private val service: CommunicationService) : BleCommunicationTask {

    override fun doWork() {
        service.sendCommand(ServiceType.ServiceControl, createGetPublicKeyIndexBleRequest(service.mSessionId))
    }

    override fun onComplete(json: String) {
        // Parse errors become null here without logging, unlike the other tasks, and then fail
        // through onFail.
        val publicKeyIndex = try {
            val response = Gson().fromJson(json, GetPublicKeyIndexResponse::class.java)

            if (response.err.code == 0) {
                // A success reply with no data entry or no val0 yields an empty string, not a
                // failure.
                response.body.data.firstOrNull()?.datumVal?.val0 ?: ""
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }

        if (publicKeyIndex != null) {
            parsePublicKeyIndexMessage(publicKeyIndex)
        } else {
            onFail(BleStatus.PeerResetError)
        }
    }

    private fun parsePublicKeyIndexMessage(value: String) {
        // An empty value leaves mPublicKeyIndex as it was. If it is still null or empty,
        // CsrCloudBleTask falls back to its fixed default index.
        if (value.isEmpty()) {
            service.completeTask()
            service.nextTask()
            return
        }

        service.mPublicKeyIndex = value
        service.completeTask()
        service.nextTask()
    }

    override fun onFail(error: BleStatus) {
        service.failTask(error)
    }

}
