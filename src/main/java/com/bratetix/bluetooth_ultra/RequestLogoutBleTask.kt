/*
 * Closes the current session: the logout request is built from mSessionId. A zero err.code in the
 * reply replaces the stored id and advances the chain, while a nonzero code or any parse or read
 * exception fails the task with PeerResetError.
 */
package com.bratetix.bluetooth_ultra

import com.bratetix.bluetooth_ultra.manager.ServiceType
import com.bratetix.bluetooth_ultra.model.session.SessionLogoutResponse
import com.bratetix.bluetooth_ultra.model.session.createSessionLogoutBleRequest
import com.bratetix.bluetooth_ultra.statemachine.BleCommunicationTask
import com.bratetix.logging.Log
import com.google.gson.Gson

internal class RequestLogoutBleTask(private val service: CommunicationService): BleCommunicationTask {
    override fun doWork() {
        service.sendCommand(ServiceType.ServiceControl, createSessionLogoutBleRequest(service.mSessionId))
    }

    @Suppress("TooGenericExceptionCaught")
    override fun onComplete(json: String) {
        try {
            val command = Gson().fromJson(json, SessionLogoutResponse::class.java)
            if (command.err.code == 0) {
                logout()
            } else {
                onFail(BleStatus.PeerResetError)
            }
        } catch (e: Exception) {
            Log.e("UltraCommService", "Last message: $json", e)
            onFail(BleStatus.PeerResetError)
        }
    }

    private fun logout() {
        // Overwriting the id before completeTask means any request built afterwards from
        // mSessionId no longer carries the closed session's id.
        service.mSessionId = "0"
        service.completeTask()
        service.nextTask()
    }

    override fun onFail(error: BleStatus) {
        service.failTask(error)
    }
}
