/*
 * Unlocks the addressbook over the emulated service using the session id and service.mLockId, and
 * advances the queue on a reply of 0.
 */
package com.bratetix.bluetooth_ultra

import com.bratetix.bluetooth_ultra.manager.ServiceType
import com.bratetix.bluetooth_ultra.model.addressbook.unlock.createUnlockBleRequest
import com.bratetix.bluetooth_ultra.statemachine.BleCommunicationTask
import com.bratetix.logging.Log

class UnlockAddressbookTask(private val service: CommunicationService) : BleCommunicationTask {

    override fun doWork() {
        // With no manager, nothing is sent and no timeout is armed, so the task waits at the head
        // of the queue.
        service.bleManager?.run {
            service.sendCommand(
                ServiceType.ServiceEmulated,
                createUnlockBleRequest(service.mSessionId, service.mLockId)
            )
        }
    }

    override fun onComplete(json: String) {
        //Unlock addressbook complete
        try {
            // A missing manager counts as -1 and fails like any other nonzero reply.
            val res = service.bleManager?.parseUnlockResponse(json) ?: -1
            if (res == 0) {
                service.completeTask()
                service.nextTask()
            } else {
                onFail(BleStatus.PeerResetError)
            }
        } catch (e: Exception) {
            Log.e("UltraCommService", "Last message: $json", e)
            onFail(BleStatus.PeerResetError)
        }
    }

    override fun onFail(error: BleStatus) {
        service.failTask(error = error)
    }
}
