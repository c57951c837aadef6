/*
 * Builds the two get-rows BLE requests, each with a fresh random request number, a random UUID and
 * the caller's session id, which defaults to "0".
 */
package com.bratetix.bluetooth_ultra.model.addressbook.get

import com.bratetix.bluetooth_ultra.model.UdirGetRowsBleRequest
import com.bratetix.bluetooth_ultra.model.UltoGetRowsBleRequest
import java.util.Random
import java.util.UUID

fun createUltoGetRowsBleRequest(sessionId: String = "0"): UltoGetRowsBleRequest {
    return UltoGetRowsBleRequest(
        UltoGetRowsRequest().apply {
            // nextInt(8999) gives 0 to 8998, so ruid lands in 1000 to 9998 (0 gives 1000, 8998
            // gives 9998); the same number is copied into the body.
            ruid = Random().nextInt(8999).plus(1000).toLong()
            body.ruid = ruid
            body.uuid = UUID.randomUUID().toString()
            body.ssid = sessionId
        }
    )
}

fun createUdirGetRowsBleRequest(sessionId: String = "0"): UdirGetRowsBleRequest {
    return UdirGetRowsBleRequest(
        UdirGetRowsRequest().apply {
            ruid = Random().nextInt(8999).plus(1000).toLong()
            body.ruid = ruid
            body.uuid = UUID.randomUUID().toString()
            body.ssid = sessionId
        }
    )
}
