/*
 * Builds an end-user certificate request with a random ruid and uuid, then wraps it as a BLE
 * request.
 */
package com.bratetix.bluetooth_ultra.model.certificate.enduser

import com.bratetix.bluetooth_ultra.model.PostEndUserCertBleRequest
import java.util.Random
import java.util.UUID

fun createPostEndUserCertBleRequest(
    sessionId: String = "0",
    endUserCert: String
): PostEndUserCertBleRequest {
    val request = PostEndUserCertRequest()
    // nextInt(8999) gives 0..8998, so ruid is 1000..9999; the wrapper and the body share it.
    val ruid = (Random().nextInt(8999) + 1000).toLong()
    request.ruid = ruid
    request.body.ruid = ruid
    request.body.uuid = UUID.randomUUID().toString()
    request.body.ssid = sessionId
    request.body.data.firstOrNull()?.datumVal?.val0 = endUserCert
    return PostEndUserCertBleRequest(request)
}
