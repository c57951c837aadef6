/*
 * Reads the device's ID32 over the control service within the current session: doWork sends a
 * request built from mSessionId, and the reply arrives later as JSON in onComplete. A zero
 * err.code with a non-empty first value stores it in mCurrentId32 and advances the task chain. A
 * missing value fails with Id32Error, while a nonzero code or any exception thrown while parsing
 * or reading the reply fails with PeerResetError.
 */
package com.bratetix.bluetooth_ultra

import com.bratetix.bluetooth_ultra.manager.ServiceType
import com.bratetix.bluetooth_ultra.model.id32.GetTargetId32Response
import com.bratetix.bluetooth_ultra.model.id32.createTargetId32BleRequest
import com.bratetix.bluetooth_ultra.statemachine.BleCommunicationTask
import com.bratetix.logging.Log
import com.google.gson.Gson

internal class RequestId32BleTask(private val service: CommunicationService): BleCommunicationTask {
    override fun doWork() {
        service.sendCommand(ServiceType.ServiceControl, createTargetId32BleRequest(service.mSessionId))
    }

    @Suppress("TooGenericExceptionCaught")
    override fun onComplete(json: String) {
        try {
            val command = Gson().fromJson(json, GetTargetId32Response::class.java)
            if (command.err.code == 0) {
                // Missing data, an empty list or a null value all collapse to "", which parseId32
                // treats as a failure.
                val id32 = command.body.data.firstOrNull()?.datumVal?.val0 ?: ""
                parseId32(id32)
            } else {
                onFail(BleStatus.PeerResetError)
            }
        } catch (e: Exception) {
            Log.e("UltraCommService", "Latest message: $json")
            onFail(BleStatus.PeerResetError)
        }
    }

    private fun parseId32(id32: String) {
        if (id32.isEmpty()) {
            Log.e("UltraCommService", "ID32 is empty")
            onFail(BleStatus.Id32Error)
            return
        }
        service.mCurrentId32 = id32
        service.completeTask()
        service.nextTask()
    }

    override fun onFail(error: BleStatus) {
        service.failTask(error)
    }
}
