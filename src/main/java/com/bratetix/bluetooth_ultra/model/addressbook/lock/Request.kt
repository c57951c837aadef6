/*
 * Builds a LockBleRequest with random ids and the given session id.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.lock

import com.bratetix.bluetooth_ultra.model.LockBleRequest
import java.util.Random
import java.util.UUID

fun createLockBleRequest(sessionId: String = "0"): LockBleRequest {
    val request = LockRequest()
    // nextInt(8999) gives 0..8998, so ruid always falls in 1000..9998.
    request.ruid = (Random().nextInt(8999) + 1000).toLong()
    request.body.ruid = request.ruid
    request.body.uuid = UUID.randomUUID().toString()
    request.body.ssid = sessionId
    return LockBleRequest(request)
}
