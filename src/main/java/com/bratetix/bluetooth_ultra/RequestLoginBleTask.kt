/*
 * Opens a session on the device: the login request carries the fixed client label "Android" and no
 * session id, since none exists yet. On a zero err.code the first returned ssid is stored in
 * mSessionId, which the other control-service tasks pass when building their requests, and the
 * chain advances. An empty or missing ssid fails with SessionIdError, and other failures fail with
 * PeerResetError.
 */
package com.bratetix.bluetooth_ultra

import com.bratetix.bluetooth_ultra.manager.ServiceType
import com.bratetix.bluetooth_ultra.model.session.SessionLoginResponse
import com.bratetix.bluetooth_ultra.model.session.createSessionLoginBleRequest
import com.bratetix.bluetooth_ultra.statemachine.BleCommunicationTask
import com.bratetix.logging.Log
import com.google.gson.Gson

internal class RequestLoginBleTask(private val service: CommunicationService): BleCommunicationTask {
    override fun doWork() {
        service.sendCommand(ServiceType.ServiceControl, createSessionLoginBleRequest("Android"))
    }

    @Suppress("TooGenericExceptionCaught")
    override fun onComplete(json: String) {
        try {
            val command = Gson().fromJson(json, SessionLoginResponse::class.java)
            if (command.err.code == 0) {
                val sessionId = command.body.data.firstOrNull()?.ssid ?: ""
                parseSessionId(sessionId)
            } else {
                onFail(BleStatus.PeerResetError)
            }
        } catch (e: Exception) {
            Log.e("UltraCommService", "Last message: $json", e)
            onFail(BleStatus.PeerResetError)
        }
    }

    private fun parseSessionId(sessionId: String) {
        // An absent data entry or ssid arrives here as "" through the elvis fallback in
        // onComplete.
        if (sessionId.isEmpty()) {
            Log.e("UltraCommService", "SessionId is empty")
            onFail(BleStatus.SessionIdError)
            return
        }
        service.mSessionId = sessionId
        service.completeTask()
        service.nextTask()
    }

    override fun onFail(error: BleStatus) {
        service.failTask(error)
    }
}
