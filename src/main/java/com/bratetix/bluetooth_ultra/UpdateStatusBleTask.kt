/*
 * Sends service.newStatus to the device over the control service, together with the session id. It
 * advances when the reply's errc is 0; any other errc, or a parse error, fails the procedure with
 * PeerResetError.
 */
package com.bratetix.bluetooth_ultra

import com.bratetix.bluetooth_ultra.manager.ServiceType
import com.bratetix.bluetooth_ultra.model.initialize.PostCertInitializedResponse
import com.bratetix.bluetooth_ultra.model.initialize.createPostCertInitializedBleRequest
import com.bratetix.bluetooth_ultra.statemachine.BleCommunicationTask
import com.bratetix.logging.Log
import com.google.gson.Gson

class UpdateStatusBleTask(private val service: CommunicationService) : BleCommunicationTask {

    override fun doWork() {
        // In the UNREGISTERED workflow this runs right after StoreEndUserCertCloudTask, so the
        // request carries REGISTERED, which is 1.
        service.sendCommand(
            ServiceType.ServiceControl,
            createPostCertInitializedBleRequest(service.mSessionId, service.newStatus)
        )
    }

    override fun onComplete(json: String) {
        //Update status complete
        try {
            val resBody = Gson().fromJson(json, PostCertInitializedResponse::class.java).body
            if (resBody.errc == 0L) {
                service.completeTask()
                service.nextTask()
            } else {
                onFail(BleStatus.PeerResetError)
            }
        } catch (e: Exception) {
            Log.e("UltraCommService", "Last message: $json", e)
            service.failTask(BleStatus.PeerResetError)
        }
    }

    override fun onFail(error: BleStatus) {
        service.failTask(error = error)
    }
}
