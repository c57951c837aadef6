/*
 * Uploads the end-user certificate from the signature manager to the cloud and reports the outcome
 * through the given task's callbacks. On a successful upload the certificate is also recorded in
 * mEndUserCertificates under the same file name. Failures report CloudResetError.
 */
package com.bratetix.bluetooth_ultra

import com.bratetix.bluetooth_ultra.api.services.JfsPutResponse
import com.bratetix.network.api.NetworkResource

suspend fun storeEndUserCertWork(service: CommunicationService, task: StoreEndUserCertCloudTask) {
    // For an mCurrentId32 of "abc", the file name is "end_user_cert_abc". A missing signature
    // manager uploads an empty string.
    val result = service.networkRepository.put(
        ccsToken = service.mCcsToken,
        fileName = "end_user_cert_${service.mCurrentId32}",
        tag = "mycomelit_certificates",
        contentStr = service.mSignatureManager?.endUserCert ?: ""
    )

    if (result is NetworkResource.Success) {
        // A success whose data is not a JfsPutResponse counts as a cloud failure.
        val response = result.data as? JfsPutResponse
        if (response == null) {
            task.onFail(BleStatus.CloudResetError)
        } else {
            // If mEndUserCertificates is null, the map update is skipped but the task still
            // completes.
            service.mEndUserCertificates?.set("end_user_cert_${service.mCurrentId32}", service.mSignatureManager?.endUserCert ?: "")
            task.onComplete("")
        }
    } else if (result is NetworkResource.Error) {
        task.onFail(BleStatus.CloudResetError)
    }
}
