/*
 * Asks the peer over the control service for a challenge, passes it to the signature manager, and
 * then moves to the next task. doWork sends the request with the current session id. The peer's
 * reply reaches onComplete, which treats errc 0 as success and any other code as PeerResetError.
 */
package com.bratetix.bluetooth_ultra

import com.bratetix.bluetooth_ultra.manager.ServiceType
import com.bratetix.bluetooth_ultra.model.challenge.Esp32ChallengeResponse
import com.bratetix.bluetooth_ultra.model.challenge.createChallengeBleRequest
import com.bratetix.bluetooth_ultra.statemachine.BleCommunicationTask
import com.bratetix.logging.Log
import com.google.gson.Gson

internal class ChallengeBleTask(private val service: CommunicationService) : BleCommunicationTask {

    override fun doWork() {
        service.sendCommand(ServiceType.ServiceControl, createChallengeBleRequest(service.mSessionId))
    }

    override fun onComplete(json: String) {
        try {
            val response = Gson().fromJson(json, Esp32ChallengeResponse::class.java)
            if (response.body.errc == 0L) {
                // An empty data list makes data[0] throw, so that reply ends up in the catch and
                // fails the same way as malformed JSON.
                parseChallenge(response.body.data[0].datumVal.val0)
            } else {
                onFail(BleStatus.PeerResetError)
            }
        } catch (e: Exception) {
            Log.e("UltraCommService", "Last message: $json", e)
            service.failTask(BleStatus.PeerResetError)
        }
    }

    private fun parseChallenge(value: String) {
        // With no signature manager the challenge is only logged, yet the task still completes and
        // the next one starts.
        service.mSignatureManager?.setPeerChallenge(value)
        Log.i("UltraCommService", "Challenge: $value")
        service.completeTask()
        service.nextTask()
    }

    override fun onFail(error: BleStatus) {
        service.failTask(error)
    }
}
