/*
 * Builds a BLE request from a default GetIntermediateCertRequest, stamping one random ruid on both
 * envelope and body, a fresh UUID, and the session id.
 */
package com.bratetix.bluetooth_ultra.model.certificate.intermediate

import com.bratetix.bluetooth_ultra.model.GetIntermediateCertBleRequest
import java.util.Random
import java.util.UUID

fun createGetIntermediateCertBleRequest(sessionId: String = "0"): GetIntermediateCertBleRequest {
    val request = GetIntermediateCertRequest()
    // nextInt(8999) yields 0..8998, so adding 1000 puts ruid in 1000..9998.
    val randomUid = (Random().nextInt(9999 - 1000) + 1000).toLong()
    request.ruid = randomUid
    request.body.ruid = randomUid
    request.body.uuid = UUID.randomUUID().toString()
    request.body.ssid = sessionId
    return GetIntermediateCertBleRequest(request)
}
