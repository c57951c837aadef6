/*
 * Builds a GET request for the nameDirMode row with fresh identifiers.
 */
package com.bratetix.bluetooth_ultra.model.dirmode

import com.bratetix.bluetooth_ultra.model.GetDirModeBleRequest

import java.util.Random
import java.util.UUID

fun createGetDirModeBleRequest(sessionId: String = "0"): GetDirModeBleRequest {

    val request = GetDirModeRequest()
    // nextInt(8999) plus 1000 gives 1000 to 9998; the request and its body get the same value.
    val ruid: Long = (Random().nextInt(8999) + 1000).toLong()
    request.ruid = ruid
    request.body.ruid = ruid
    request.body.uuid = UUID.randomUUID().toString()
    request.body.ssid = sessionId
    return GetDirModeBleRequest(request)
}
