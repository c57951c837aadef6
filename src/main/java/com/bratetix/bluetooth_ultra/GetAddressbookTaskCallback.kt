/*
 * Requests the address book over the emulated service and collects a multi-message reply. The
 * parser's result decides whether to keep waiting, notify the service that the address book is
 * complete, or fail the task.
 */
package com.bratetix.bluetooth_ultra

import com.bratetix.bluetooth_ultra.manager.ServiceType
import com.bratetix.bluetooth_ultra.statemachine.BleCommunicationTask
import com.bratetix.logging.Log

class GetAddressbookTaskCallback(
    private val service: CommunicationService
): BleCommunicationTask {
    override fun doWork() {
        service.bleManager?.let {
            service.sendCommand(
                type = ServiceType.ServiceEmulated,
                request = it.getAddressbookRequest(service.mSessionId)
            )
        }
    }

    override fun onComplete(json: String) {
        try {
            service.bleManager?.parseAddressbookResponse(json).also {
                // 0 means more rows follow; 1 means the address book is complete; any other value,
                // including null when there is no manager, fails with PeerResetError.
                if (it == 0) {
                    // Need to wait other responses
                    Log.d("UltraCommService", "Wait other rows...")
                } else if (it == 1) {
                    service.notifyAddressbookResponse()
                } else {
                    onFail(BleStatus.PeerResetError)
                }
            }
        } catch (e: Exception) {
            // Exceptions from parsing are logged together with the offending message, and the task
            // fails with PeerResetError.
            Log.e("UltraCommService", "Last message: $json", e)
            service.failTask(BleStatus.PeerResetError)
        }
    }

    override fun onFail(error: BleStatus) {
        service.failTask(error)
    }
}
