/*
 * Sends a lock request for the session over the emulated service and stores the lock id the device
 * returns. A non-empty id moves the queue to the next task, while an empty id or a parsing
 * exception fails with AddressLockError.
 */
package com.bratetix.bluetooth_ultra

import com.bratetix.bluetooth_ultra.manager.ServiceType
import com.bratetix.bluetooth_ultra.model.addressbook.lock.createLockBleRequest
import com.bratetix.bluetooth_ultra.statemachine.BleCommunicationTask
import com.bratetix.logging.Log

class LockAddressbookTaskCallback(
    private val service: CommunicationService
): BleCommunicationTask {
    override fun doWork() {
        // The manager is only checked here, since createLockBleRequest builds the request; without
        // a manager no command goes out.
        service.bleManager?.let {
            service.sendCommand(
                type = ServiceType.ServiceEmulated,
                request = createLockBleRequest(service.mSessionId)
            )
        }
    }

    override fun onComplete(json: String) {
        try {
            // A missing manager or null parse result becomes an empty string, which the check
            // below treats as failure; the field is overwritten even when the lock fails.
            service.mLockId = service.bleManager?.parseLockResponse(json) ?: ""
            if (service.mLockId.isNotEmpty()) {
                service.completeTask()
                service.nextTask()
            } else {
                onFail(BleStatus.AddressLockError) // Unable to obtain valid lock id
            }
        } catch (e: Exception) {
            Log.e("UltraCommService", "Last message: $json", e)
            onFail(BleStatus.AddressLockError)
        }
    }

    override fun onFail(error: BleStatus) {
        service.failTask(error)
    }
}
