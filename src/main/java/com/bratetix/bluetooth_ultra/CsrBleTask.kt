/*
 * Posts the CSR and signature stored on the service to the peer, then moves on or fails depending
 * on the peer's error code. It relies on mCloudCsrRequest and mCloudCsrSignature being filled
 * earlier, as CsrCloudBleTask does after its cloud call.
 */
package com.bratetix.bluetooth_ultra

import com.bratetix.bluetooth_ultra.manager.ServiceType
import com.bratetix.bluetooth_ultra.model.certificate.csr.PostCsrCertResponse
import com.bratetix.bluetooth_ultra.model.certificate.csr.createPostCsrCertBleRequest
import com.bratetix.bluetooth_ultra.statemachine.BleCommunicationTask
import com.bratetix.logging.Log
import com.google.gson.Gson

internal class CsrBleTask(private val service: CommunicationService) : BleCommunicationTask {

    override fun doWork() {
        service.sendCommand(ServiceType.ServiceControl, createPostCsrCertBleRequest(service.mSessionId, service.mCloudCsrRequest, service.mCloudCsrSignature))
    }

    override fun onComplete(json: String) {
        try {
            val response = Gson().fromJson(json, PostCsrCertResponse::class.java)
            // Only errc 0 counts as success, and completeTask is called before nextTask, the same
            // order every task here uses.
            if (response.body.errc == 0L) {
                service.completeTask()
                service.nextTask()
            } else {
                // A nonzero code fails with the same PeerResetError as a reply that cannot be
                // parsed, but without logging it.
                service.failTask(BleStatus.PeerResetError)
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
