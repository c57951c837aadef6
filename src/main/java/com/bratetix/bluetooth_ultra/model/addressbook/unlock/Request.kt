/*
 * Builds an unlock request with a random request id, a fresh UUID, the given session id and lock
 * id, then wraps it in UnlockBleRequest.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.unlock

import com.bratetix.bluetooth_ultra.model.UnlockBleRequest
import java.util.Random
import java.util.UUID

fun createUnlockBleRequest(sessionId :String = "0", lockId:String) : UnlockBleRequest {
    val mainReq = UnlockRequest().apply {
        // nextInt(8999) yields 0..8998, so ruid falls in 1000..9998.
        ruid = Random().nextInt(8999) + 1000L
        body.ruid = ruid
        body.uuid = UUID.randomUUID().toString()
        body.ssid = sessionId
        body.data.firstOrNull()?.lockId = lockId
    }

    return UnlockBleRequest(mainReq)
}
