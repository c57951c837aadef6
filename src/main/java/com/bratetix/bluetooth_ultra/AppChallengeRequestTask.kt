/*
 * Sends a fresh random challenge to the peer over the control service and waits for its JSON
 * reply. The challenge is kept on the shared service in mAppChallenge. An errc of zero completes
 * the task and advances the queue, while any other errc or an unparsable reply fails it with
 * PeerResetError.
 */
package com.bratetix.bluetooth_ultra

import com.bratetix.bluetooth_ultra.manager.ServiceType
import com.bratetix.bluetooth_ultra.model.challenge.Esp32ChallengeResponse
import com.bratetix.bluetooth_ultra.model.challenge.createPostAppChallengeBleRequest
import com.bratetix.bluetooth_ultra.statemachine.BleCommunicationTask
import com.bratetix.logging.Log
import com.google.gson.Gson

class AppChallengeRequestTask(private val service: CommunicationService) : BleCommunicationTask {

    override fun doWork() {
        // The value from getRandomString(32) is written to the service before the request is
        // built, so the request carries the same value that stays in shared state.
        service.mAppChallenge = service.getRandomString(32)
        service.sendCommand(
            ServiceType.ServiceControl,
            createPostAppChallengeBleRequest(
                sessionId = service.mSessionId,
                challenge = service.mAppChallenge
            )
        )
    }

    override fun onComplete(json: String) {
        try {
            val response: Esp32ChallengeResponse = Gson().fromJson(json, Esp32ChallengeResponse::class.java)
            // A reply with errc 0 succeeds; errc 5, for example, goes to onFail.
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
