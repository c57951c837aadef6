/*
 * Sends a delete-unlink request to the peer on the control service and moves to the next task when
 * the reply's err.code is 0. Any other code, or a reply Gson cannot parse into
 * DeleteUnlinkResponse, fails the task with PeerResetError. Only the parse failure also logs the
 * raw reply.
 */
package com.bratetix.bluetooth_ultra

import com.bratetix.bluetooth_ultra.manager.ServiceType
import com.bratetix.bluetooth_ultra.model.unlink.DeleteUnlinkResponse
import com.bratetix.bluetooth_ultra.model.unlink.createDeleteUnlinkBleRequest
import com.bratetix.bluetooth_ultra.statemachine.BleCommunicationTask
import com.bratetix.logging.Log
import com.google.gson.Gson

internal class DeleteUnlinkBleTask(private val service: CommunicationService) : BleCommunicationTask {

    override fun doWork() {
        service.sendCommand(ServiceType.ServiceControl, createDeleteUnlinkBleRequest(service.mSessionId))
    }

    override fun onComplete(json: String) {
        try {
            val response = Gson().fromJson(json, DeleteUnlinkResponse::class.java)
            // Success is read from the top-level err.code, an Int, rather than body.errc as in the
            // certificate tasks.
            if (response.err.code == 0) {
                goAhead()
            } else {
                onFail(BleStatus.PeerResetError)
            }
        } catch (e: Exception) {
            Log.e("UltraCommService", "Last message: $json", e)
            service.failTask(BleStatus.PeerResetError)
        }
    }

    private fun goAhead() {
        service.completeTask()
        service.nextTask()
    }

    override fun onFail(error: BleStatus) {
        service.failTask(error)
    }

}
