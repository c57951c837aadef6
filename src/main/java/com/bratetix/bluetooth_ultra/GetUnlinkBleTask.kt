/*
 * Reads the peer's unlink message over the control service and stores it in mUnlinkMessage before
 * moving to the next task. A zero err.code succeeds even when the data list is empty. A nonzero
 * code or an unparseable reply fails with PeerResetError, and only the parse case logs the raw
 * JSON.
 */
package com.bratetix.bluetooth_ultra

import com.bratetix.bluetooth_ultra.manager.ServiceType
import com.bratetix.bluetooth_ultra.model.unlink.GetUnlinkResponse
import com.bratetix.bluetooth_ultra.model.unlink.createGetUnlinkBleRequest
import com.bratetix.bluetooth_ultra.statemachine.BleCommunicationTask
import com.bratetix.logging.Log
import com.google.gson.Gson

internal class GetUnlinkBleTask(private val service: CommunicationService) : BleCommunicationTask {

    override fun doWork() {
        service.sendCommand(ServiceType.ServiceControl, createGetUnlinkBleRequest(service.mSessionId))
    }

    override fun onComplete(json: String) {
        try {
            val response = Gson().fromJson(json, GetUnlinkResponse::class.java)
            if (response.err.code == 0) {
                // Missing data or val0 becomes an empty string, which still overwrites any earlier
                // mUnlinkMessage.
                val unlinkMessage = response.body.data.firstOrNull()?.datumVal?.val0 ?: ""
                parseUnlinkMessage(unlinkMessage)
            } else {
                onFail(BleStatus.PeerResetError)
            }
        } catch (e: Exception) {
            Log.e("UltraCommService", "Last message: $json", e)
            service.failTask(BleStatus.PeerResetError)
        }
    }

    private fun parseUnlinkMessage(value: String) {
        service.mUnlinkMessage = value
        service.completeTask()
        service.nextTask()
    }

    override fun onFail(error: BleStatus) {
        service.failTask(error)
    }
}
