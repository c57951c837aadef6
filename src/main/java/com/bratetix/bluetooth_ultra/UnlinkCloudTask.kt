/*
 * Sends the stored unlink token to the cloud, then advances the queue. If there is no token, the
 * network call is skipped. A successful call clears the token and completes the task. A network
 * error fails with CloudResetError and leaves the token in place.
 */
package com.bratetix.bluetooth_ultra

import com.bratetix.bluetooth_ultra.statemachine.BleCommunicationTask
import com.bratetix.network.api.NetworkResource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UnlinkCloudTask(private val service: CommunicationService) : BleCommunicationTask {

    override fun doWork() {
        // A null or empty token counts as nothing to unlink, and the task completes straight away.
        if (service.mUnlinkMessage.isNullOrEmpty()) {
            onComplete("")
            return
        }
        // The request runs on Dispatchers.IO, so the outcome arrives after doWork has returned.
        service.communicationScope.launch(Dispatchers.IO) {
            val result = service.networkRepository.requestUnlink(
                ccsToken = service.mCcsToken,
                unlinkToken = service.mUnlinkMessage
            )
            if (result is NetworkResource.Success) {
                onComplete("")
            } else if (result is NetworkResource.Error) {
                onFail(BleStatus.CloudResetError)
            }
        }
    }

    override fun onComplete(json: String) {
        // The token is cleared on every completion path, so a later run of this task skips the
        // call.
        service.mUnlinkMessage = ""
        service.completeTask()
        service.nextTask()
    }

    override fun onFail(error: BleStatus) {
        service.failTask(error)
    }
}
