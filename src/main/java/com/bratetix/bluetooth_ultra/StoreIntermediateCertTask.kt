/*
 * Asks the cloud to store the intermediate certificate for the current id32 and checks whether it
 * matches. The work runs in a coroutine on the service's scope. A match completes the task and
 * advances the queue. A mismatch or unexpected response data fails with CertificateNotMatchError,
 * and a network error fails with CloudResetError.
 */
package com.bratetix.bluetooth_ultra

import com.bratetix.bluetooth_ultra.api.services.IntermediateCertResponse
import com.bratetix.bluetooth_ultra.statemachine.BleCommunicationTask
import com.bratetix.network.api.NetworkResource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StoreIntermediateCertTask(private val service: CommunicationService) : BleCommunicationTask {

    override fun doWork() {
        // The request is launched on Dispatchers.IO, so doWork returns before the result arrives
        // and the callbacks run on an IO thread.
        service.communicationScope.launch(Dispatchers.IO) {
            val result = service.networkRepository.requestStoreIntermediateCert(
                ccsToken = service.mCcsToken,
                targetId32 = service.mCurrentId32,
                cert = service.mIntermediateCertificate
            )
            if (result is NetworkResource.Success) {
                // A success carrying some other data type is treated as a mismatch, not as a cloud
                // error.
                val response = result.data as? IntermediateCertResponse
                if (response == null) {
                    onFail(BleStatus.CertificateNotMatchError)
                } else {
                    if (response.match) {
                        onComplete("")
                    } else {
                        onFail(BleStatus.CertificateNotMatchError)
                    }
                }
            } else if (result is NetworkResource.Error) {
                onFail(BleStatus.CloudResetError)
            }
        }
    }

    /**
     * The json argument is ignored, because the callers pass an empty string.
     */
    override fun onComplete(json: String) {
        service.completeTask()
        service.nextTask()
    }

    override fun onFail(error: BleStatus) {
        service.failTask(error)
    }
}
