/*
 * Fetches the intermediate certificate from the device over the control service, using the session
 * id held by CommunicationService. The reply's body.errc must be 0, compared as a Long, unlike the
 * err.code checked by the ID32 and login tasks. The first data entry's value is then stored in
 * mIntermediateCertificate and logged, and the chain advances.
 */
package com.bratetix.bluetooth_ultra

import com.bratetix.bluetooth_ultra.manager.ServiceType
import com.bratetix.bluetooth_ultra.model.certificate.intermediate.GetIntermediateCertResponse
import com.bratetix.bluetooth_ultra.model.certificate.intermediate.createGetIntermediateCertBleRequest
import com.bratetix.bluetooth_ultra.statemachine.BleCommunicationTask
import com.bratetix.logging.Log
import com.google.gson.Gson

internal class RequestIntermediateCertificateBleTask(private val service: CommunicationService): BleCommunicationTask {
    override fun doWork() {
        service.sendCommand(ServiceType.ServiceControl, createGetIntermediateCertBleRequest(service.mSessionId))
    }

    @Suppress("TooGenericExceptionCaught")
    override fun onComplete(json: String) {
        try {
            val command = Gson().fromJson(json, GetIntermediateCertResponse::class.java)
            if (command.body.errc == 0L) {
                // data[0] throws on an empty list, and the catch below turns that into
                // PeerResetError rather than CertificateIntermediateError.
                parseIntermediate(command.body.data[0].datumVal.val0)
            } else {
                onFail(BleStatus.PeerResetError)
            }
        } catch (e: Exception) {
            Log.e("UltraCommService", "Last message: $json", e)
            onFail(BleStatus.PeerResetError)
        }
    }

    private fun parseIntermediate(intermediateCert: String?) {
        // Only a null value is rejected here; an empty string is stored and accepted.
        if (intermediateCert == null) {
            onFail(BleStatus.CertificateIntermediateError)
        } else {
            service.mIntermediateCertificate = intermediateCert
            Log.i("UltraCommService", "Intermediate: ${service.mIntermediateCertificate}")
            service.completeTask()
            service.nextTask()
        }
    }

    override fun onFail(error: BleStatus) {
        service.failTask(error)
    }
}
