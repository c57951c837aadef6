/*
 * Asks the cloud service, not the device, to sign the end-user certificate request. The work runs
 * as a coroutine on Dispatchers.IO in service.communicationScope, so onComplete and onFail are
 * called from that coroutine. The call needs mCcsToken, the mCurrentId32 stored by the ID32 task,
 * and the signing request from mSignatureManager. The returned PEM is stored on that manager and
 * the chain advances.
 */
package com.bratetix.bluetooth_ultra

import com.bratetix.bluetooth_ultra.api.services.SignEndUserResponse
import com.bratetix.bluetooth_ultra.statemachine.BleCommunicationTask
import com.bratetix.extensions.api.ErrorResponse
import com.bratetix.logging.Log
import com.bratetix.network.api.NetworkError
import com.bratetix.network.api.NetworkResource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class RequestNewEndUserCertCloudTask(private val service: CommunicationService): BleCommunicationTask {
    override fun doWork() {
        service.communicationScope.launch(Dispatchers.IO) {
            val result = service.networkRepository.requestSignEndUser(
                service.mCcsToken, service.mCurrentId32, service.mSignatureManager?.certificateSignatureRequest ?: ""
            )
            if (result is NetworkResource.Success) {
                val endUserData: SignEndUserResponse? = result.data
                if (endUserData == null) {
                    onFail(BleStatus.CloudResetError)
                } else {
                    onComplete(endUserData.certPem)
                }
            } else if (result is NetworkResource.Error<*, *>) {
                if (result.error is NetworkError.HttpError) {
                    @Suppress("UNCHECKED_CAST")
                    val error = (result.error as NetworkError.HttpError<ErrorResponse>).data
                    // Only an HTTP error whose ErrorResponse body has errorCode 10 maps to
                    // CloudResetError; other codes, a missing body and non-HTTP errors all map to
                    // PeerResetError.
                    if (error?.errorCode == 10)
                        onFail(BleStatus.CloudResetError)
                    else
                        onFail(BleStatus.PeerResetError)
                } else {
                    onFail(BleStatus.PeerResetError)
                }
            }
        }
    }

    override fun onComplete(pem: String) {
        service.mSignatureManager?.endUserCert = pem
        Log.i("UltraCommService", "mEndUserCert: \n$pem")
        service.completeTask()
        service.nextTask()
    }

    override fun onFail(error: BleStatus) {
        service.failTask(error)
    }
}
