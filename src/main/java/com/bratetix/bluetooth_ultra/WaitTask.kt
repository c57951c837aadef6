/*
 * Pauses the queue for 1000 ms on the service scope and then completes itself. Nothing is sent, so
 * no timeout is armed, and if the scope is cancelled the queue never moves on.
 */
package com.bratetix.bluetooth_ultra

import com.bratetix.bluetooth_ultra.statemachine.BleCommunicationTask
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WaitTask(private val service: CommunicationService) : BleCommunicationTask {

    override fun doWork() {
        service.communicationScope.launch {
            delay(1000)
            onComplete("")
        }
    }

    override fun onComplete(json: String) {
        service.completeTask()
        service.nextTask()
    }

    override fun onFail(error: BleStatus) {
        service.failTask(error = error)
    }
}
