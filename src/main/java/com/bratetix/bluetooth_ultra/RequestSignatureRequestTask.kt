/*
 * Asks the device to sign the app's challenge and checks the answer locally by passing the first
 * returned value, together with mAppChallenge, to mSignatureManager.verifyChallenge. Only a result
 * of exactly 1 counts as verified; it sets newStatus to CHALLENGE_2_COMPLETE before the chain
 * advances. A missing signature fails with CertificateSignatureError. Any other result, a missing
 * signature manager or a thrown exception fails with PeerResetError.
 */
package com.bratetix.bluetooth_ultra

import com.bratetix.bluetooth_ultra.manager.ServiceType
import com.bratetix.bluetooth_ultra.model.challenge.Esp32ChallengeResponse
import com.bratetix.bluetooth_ultra.model.challenge.createRequestSignatureChallengeBleRequest
import com.bratetix.bluetooth_ultra.statemachine.BleCommunicationTask
import com.bratetix.logging.Log
import com.google.gson.Gson

internal class RequestSignatureRequestTask(private val service: CommunicationService): BleCommunicationTask {
    override fun doWork() {
        service.sendCommand(ServiceType.ServiceControl, createRequestSignatureChallengeBleRequest(service.mSessionId))
    }

    @Suppress("TooGenericExceptionCaught")
    override fun onComplete(json: String) {
        try {
            val response = Gson().fromJson(json, Esp32ChallengeResponse::class.java)
            val signature = response.body.data.firstOrNull()?.datumVal?.val0
            // A reply with an empty data list or a missing value lands here, before any
            // verification is attempted.
            if (signature == null) {
                onFail(BleStatus.CertificateSignatureError)
                return
            }
            val result = service.mSignatureManager?.verifyChallenge(service.mAppChallenge, signature)
            if (result == null || result != 1) {
                onFail(BleStatus.PeerResetError)
            } else {
                // challenge verified by the peer signature
                service.newStatus = CHALLENGE_2_COMPLETE
                service.completeTask()
                service.nextTask()
            }

        } catch (e: Exception) {
            Log.e("UltraCommService", "Last message: $json", e)
            service.failTask(BleStatus.PeerResetError)
        }
    }

    override fun onFail(error: BleStatus) {
        service.failTask(error)
    }
}
