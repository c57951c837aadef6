/*
 * Uploads the end-user certificate held by the signature manager to the peer. On a zero errc it
 * records EUCRT as the service's new status before moving on. A nonzero code or a parse error
 * fails the task with PeerResetError.
 */
package com.bratetix.bluetooth_ultra

import com.bratetix.bluetooth_ultra.manager.ServiceType
import com.bratetix.bluetooth_ultra.model.certificate.enduser.PostEndUserCertResponse
import com.bratetix.bluetooth_ultra.model.certificate.enduser.createPostEndUserCertBleRequest
import com.bratetix.bluetooth_ultra.statemachine.BleCommunicationTask
import com.bratetix.logging.Log
import com.google.gson.Gson

internal class EndUserCertBleTask(private val service: CommunicationService) : BleCommunicationTask {

    override fun doWork() {
        // With no signature manager, an empty certificate is still sent rather than the request
        // being skipped.
        val endUserCert = service.mSignatureManager?.endUserCert ?: ""
        service.sendCommand(ServiceType.ServiceControl, createPostEndUserCertBleRequest(service.mSessionId, endUserCert))
    }

    override fun onComplete(json: String) {
        try {
            val response = Gson().fromJson(json, PostEndUserCertResponse::class.java)
            if (response.body.errc == 0L) {
                // newStatus is set before completeTask and nextTask, so it is already in place
                // when the next task starts.
                service.newStatus = EUCRT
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
        service.failTask(error)
    }

}
