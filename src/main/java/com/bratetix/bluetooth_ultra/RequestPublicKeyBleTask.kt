/*
 * Fetches the device's public key over the control service within the current session and hands it
 * to mSignatureManager as peerPublicKey before advancing the chain. The reply must have body.errc
 * equal to 0. Otherwise, or if parsing or reading the reply throws, the task fails with
 * PeerResetError, reported through service.failTask directly, the same call that onFail makes.
 */
package com.bratetix.bluetooth_ultra

import com.bratetix.bluetooth_ultra.manager.ServiceType
import com.bratetix.bluetooth_ultra.model.certificate.pubkey.GetPublicKeyResponse
import com.bratetix.bluetooth_ultra.model.certificate.pubkey.createGetPublicKeyBleRequest
import com.bratetix.bluetooth_ultra.statemachine.BleCommunicationTask
import com.bratetix.logging.Log
import com.google.gson.Gson

internal class RequestPublicKeyBleTask(private val service: CommunicationService): BleCommunicationTask {
    override fun doWork() {
        service.sendCommand(ServiceType.ServiceControl, createGetPublicKeyBleRequest(service.mSessionId))
    }

    @Suppress("TooGenericExceptionCaught")
    override fun onComplete(json: String) {
        try {
            val command = Gson().fromJson(json, GetPublicKeyResponse::class.java)
            if (command.body.errc == 0L) {
                parsePublicKey(command.body.data[0].datumVal.val0)
            } else {
                service.failTask(BleStatus.PeerResetError)
            }
        } catch (e: Exception) {
            Log.e("UltraCommService", "Last message: $json", e)
            service.failTask(BleStatus.PeerResetError)
        }
    }

    private fun parsePublicKey(pubKey: String) {
        // With no signature manager the assignment is skipped, yet the task still completes.
        service.mSignatureManager?.peerPublicKey = pubKey
        Log.i("UltraCommService", "Public key: $pubKey")
        service.completeTask()
        service.nextTask()
    }

    override fun onFail(error: BleStatus) {
        service.failTask(error)
    }
}
