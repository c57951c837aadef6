/*
 * Stores the end-user certificate through service.storeEndUserCertDoWork on an IO coroutine. On
 * completion it sets newStatus to REGISTERED, so the next step of the UNREGISTERED workflow,
 * UpdateStatusBleTask, sends that value to the device.
 */
package com.bratetix.bluetooth_ultra

import com.bratetix.bluetooth_ultra.statemachine.BleCommunicationTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StoreEndUserCertCloudTask(private val service: CommunicationService) : BleCommunicationTask {

    override fun doWork() {
        service.communicationScope.launch(Dispatchers.IO) {
            service.storeEndUserCertDoWork(this@StoreEndUserCertCloudTask)
        }
    }

    override fun onComplete(value: String) {
        //Store end user cert complete
        service.newStatus = REGISTERED
        service.completeTask()
        service.nextTask()
    }

    override fun onFail(error: BleStatus) {
        service.failTask(error = error)
    }
}
