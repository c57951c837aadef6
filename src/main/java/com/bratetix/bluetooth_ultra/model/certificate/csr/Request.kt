/*
 * Builds a CSR post request for BLE and returns it wrapped in PostCsrCertBleRequest.
 */
package com.bratetix.bluetooth_ultra.model.certificate.csr

import com.bratetix.bluetooth_ultra.model.PostCsrCertBleRequest
import java.util.Random
import java.util.UUID

fun createPostCsrCertBleRequest(
    sessionId: String = "0",
    csr: String,
    signature: String
) : PostCsrCertBleRequest {
    val searchBlockDeviceRequest = PostCsrCertRequest()
    // nextInt(8999) gives 0..8998, so adding 1000 gives 1000..9998, always four digits. The same
    // value goes to both the envelope and the body.
    val ruid = (Random().nextInt(8999) + 1000).toLong()
    searchBlockDeviceRequest.ruid = ruid
    searchBlockDeviceRequest.body.ruid = ruid
    searchBlockDeviceRequest.body.uuid = UUID.randomUUID().toString()
    searchBlockDeviceRequest.body.ssid = sessionId
    // If the data list were empty, the safe calls would silently skip setting the CSR. The default
    // list holds one datum, so val0 gets the CSR and val1 the signature.
    searchBlockDeviceRequest.body.data
        .firstOrNull()
        ?.datumVal
        ?.val0 = csr

    searchBlockDeviceRequest.body.data
        .firstOrNull()
        ?.datumVal
        ?.val1 = signature

    return PostCsrCertBleRequest(
        searchBlockDeviceRequest
    )
}
