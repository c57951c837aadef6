/*
 * Builds the two BLE request wrappers in the same steps: draw a random ruid, store it on both the
 * request and its body, give the body a fresh random UUID and the caller's session id (default
 * "0"), then wrap the request.
 */
package com.bratetix.bluetooth_ultra.model.certificate.pubkey

import com.bratetix.bluetooth_ultra.model.GetPublicKeyBleRequest
import com.bratetix.bluetooth_ultra.model.GetPublicKeyIndexBleRequest

import java.util.Random
import java.util.UUID

fun createGetPublicKeyBleRequest(sessionId: String = "0"): GetPublicKeyBleRequest {
    val request = GetPublicKeyRequest()
    // nextInt(8999) returns 0..8998, so ruid falls in 1000..9998 and always has four digits.
    val ruid = (Random().nextInt(8999) + 1000).toLong()
    request.ruid = ruid
    request.body.ruid = ruid
    request.body.uuid = UUID.randomUUID().toString()
    request.body.ssid = sessionId
    return GetPublicKeyBleRequest(request)
}

fun createGetPublicKeyIndexBleRequest(sessionId: String = "0"): GetPublicKeyIndexBleRequest {
    val request = GetPublicKeyIndexRequest()
    val ruid = (Random().nextInt(8999) + 1000).toLong()
    request.ruid = ruid
    request.body.ruid = ruid
    request.body.uuid = UUID.randomUUID().toString()
    request.body.ssid = sessionId
    return GetPublicKeyIndexBleRequest(request)
}
