package com.bratetix.bluetooth_ultra.model.id32

import com.bratetix.bluetooth_ultra.model.GetTargetId32BleRequest
import java.util.Random
import java.util.UUID

/*
 * ruid is a random four-digit id set on both the request and its body
 * */
fun createTargetId32BleRequest(sessionId: String = "0"): GetTargetId32BleRequest {
    val request = GetTargetId32Request()

    // nextInt(8999) gives 0..8998, so ruid falls in 1000..9998.
    val ruid = (Random().nextInt(8999) + 1000).toLong()
    request.ruid = ruid
    // Outer and body ruid must stay equal.
    request.body.ruid = ruid
    // Fresh per call, replacing the empty default.
    request.body.uuid = UUID.randomUUID().toString()
    request.body.ssid = sessionId

    return GetTargetId32BleRequest(request)
}
