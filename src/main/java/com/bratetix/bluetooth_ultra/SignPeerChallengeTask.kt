/*
 * Signs a challenge through the service's signature manager and sends the signature in a sign
 * request on the control service. If there is no signature, no request is sent and the task fails
 * at once with CertificateSignatureError. The peer's reply is judged like the app-challenge reply:
 * an errc of zero moves to the next task, and anything else fails with PeerResetError.
 */
package com.bratetix.bluetooth_ultra

import com.bratetix.bluetooth_ultra.manager.ServiceType
import com.bratetix.bluetooth_ultra.model.challenge.Esp32ChallengeResponse
import com.bratetix.bluetooth_ultra.model.challenge.createSignAppChallengeBleRequest
import com.bratetix.bluetooth_ultra.statemachine.BleCommunicationTask
import com.bratetix.logging.Log
import com.google.gson.Gson

class SignPeerChallengeTask(private val service: CommunicationService) : BleCommunicationTask {
    override fun doWork() {
        // The safe call makes a missing signature manager give null, so that case also ends in
        // CertificateSignatureError.
        val signature = service.mSignatureManager?.signChallenge()
        if (signature == null) {
            onFail(BleStatus.CertificateSignatureError)
            return
        } else {
            service.sendCommand(
                ServiceType.ServiceControl,
                createSignAppChallengeBleRequest(
                    sessionId = service.mSessionId,
                    challenge = signature.toString()
                )
            )
        }

    }

    override fun onComplete(json: String) {
        try {
            val response: Esp32ChallengeResponse = Gson().fromJson(json, Esp32ChallengeResponse::class.java)
            // completeTask runs before nextTask, so the current task is closed before the next one
            // starts.
            if (response.body.errc == 0L) {
                service.completeTask()
                service.nextTask()
            } else {
                this.onFail(BleStatus.PeerResetError)
            }
        } catch (e: Exception) {
            Log.e("UltraCommService", "Last message: $json", e)
            this.onFail(BleStatus.PeerResetError)
        }
    }

    override fun onFail(error: BleStatus) {
        service.failTask(error)
    }

}
