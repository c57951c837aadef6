/*
 * Builds get and post BLE requests, stamping request and body with the same random ruid, plus a
 * random UUID and the session id; post also stores initialized in the first datum.
 */
package com.bratetix.bluetooth_ultra.model.initialize

import com.bratetix.bluetooth_ultra.model.GetCertInitializedBleRequest
import com.bratetix.bluetooth_ultra.model.PostCertInitializedBleRequest
import java.util.Random
import java.util.UUID

fun createGetCertInitializedBleRequest(
    sessionId: String = "0"
): GetCertInitializedBleRequest {
    val request = GetCertInitializedRequest()
    // nextInt(8999) yields 0..8998, so ruid lies in 1000..9998.
    val ruidFromRange = Random().nextInt(8999) + 1000
    request.ruid = ruidFromRange.toLong()
    request.body.ruid = ruidFromRange.toLong()
    request.body.uuid = UUID.randomUUID().toString()
    request.body.ssid = sessionId

    return GetCertInitializedBleRequest(request)
}

fun createPostCertInitializedBleRequest(
    sessionId: String = "0",
    initialized: Int
): PostCertInitializedBleRequest {
    val request = PostCertInitializedRequest()
    val ruidFromRange = Random().nextInt(8999) + 1000
    request.ruid = ruidFromRange.toLong()
    request.body.ruid = ruidFromRange.toLong()
    request.body.uuid = UUID.randomUUID().toString()
    request.body.ssid = sessionId
    // With an empty data list, firstOrNull returns null and initialized is dropped.
    request.body.data.firstOrNull()?.datumVal?.val0 = initialized
    return PostCertInitializedBleRequest(request)
}
