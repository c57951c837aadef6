/*
 * Requests address-book sort data over the emulated service and handles a reply that may span
 * several messages. The parser's integer result says whether more rows are expected, the set is
 * complete, or the reply is invalid.
 */
package com.bratetix.bluetooth_ultra

import com.bratetix.bluetooth_ultra.manager.ServiceType
import com.bratetix.bluetooth_ultra.statemachine.BleCommunicationTask
import com.bratetix.logging.Log

class GetAddressbookSortModeTaskCallback(
    private val service: CommunicationService
): BleCommunicationTask {
    override fun doWork() {
        service.bleManager?.let {
            service.sendCommand(
                type = ServiceType.ServiceEmulated,
                request = it.getAddressbookSortRequest(service.mSessionId)
            )
        }
    }

    override fun onComplete(json: String) {
        try {
            service.bleManager?.parseAddressbookSortResponse(json).also {
                // 0 keeps the task open for further rows; 1 means the last row arrived and the
                // service is notified; any other value, including null from a missing manager,
                // fails with PeerResetError.
                if (it == 0) {
                    // Need to wait other responses
                    Log.d("UltraCommService", "Wait other rows...")
                } else if (it == 1) {
                    service.notifyAddressbookSortResponse()
                } else {
                    onFail(BleStatus.PeerResetError)
                }
            }
        } catch (e: Exception) {
            // A parser exception is logged with the raw message and fails the task directly rather
            // than through onFail.
            Log.e("UltraCommService", "Last message: $json", e)
            service.failTask(BleStatus.PeerResetError)
        }
    }

    override fun onFail(error: BleStatus) {
        service.failTask(error)
    }
}
