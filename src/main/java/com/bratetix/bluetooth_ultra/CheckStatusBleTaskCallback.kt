/*
 * Asks the device, over the control service, for its certificate initialization status and
 * broadcasts the parsed status. When that status differs from the one the service holds, the
 * pending queue is replaced with the workflow generated for the new status; otherwise the task
 * fails.
 */
package com.bratetix.bluetooth_ultra

import com.bratetix.bluetooth_ultra.manager.ServiceType
import com.bratetix.bluetooth_ultra.model.initialize.createGetCertInitializedBleRequest
import com.bratetix.bluetooth_ultra.statemachine.BleCommunicationTask
import com.bratetix.logging.Log

class CheckStatusBleTaskCallback(
    private val service: CommunicationService
): BleCommunicationTask {
    override fun doWork() {
        service.sendCommand(
            type = ServiceType.ServiceControl,
            request = createGetCertInitializedBleRequest(service.mSessionId)
        )
    }

    override fun onComplete(json: String) {
        // A missing manager or null parse yields StateDevice(-1), so a status is always broadcast.
        val newStatus = service.bleManager?.parseInitializationStatus(json) ?: BleStatus.StateDevice(-1)
        Log.i("UltraCommService", "Current status => $newStatus")

        // Update status
        service.updateStatus("com.bratetix.bluetooth.BROADCAST_AUTHENTICATION_STATE", newStatus)

        // An unchanged status is reported through onFail with PeerResetError instead of
        // regenerating the same workflow.
        if (service.mCurrentStatus != newStatus)
            goAhead(newStatus)
        else
            onFail(BleStatus.PeerResetError) // Status did not change
    }

    private fun goAhead(newStatus: BleStatus) {
        // Storing the status first means the next response is compared against it; clearing before
        // adding drops tasks queued for the old status.
        service.mCurrentStatus = newStatus
        val tasks = service.generateWorkflow(newStatus)
        service.clearQueue()
        service.addToQueue(tasks)
    }

    override fun onFail(error: BleStatus) {
        Log.e("UltraCommService", "Unable to continue with the workflow")
        service.failTask(error)
    }
}
