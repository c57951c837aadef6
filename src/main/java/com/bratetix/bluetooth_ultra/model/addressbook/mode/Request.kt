/*
 * Two builders fill an addressbook mode request the same way, with a random ruid, a fresh UUID and
 * the caller's session id. They differ only in the request and BLE wrapper types they use.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.mode

import com.bratetix.bluetooth_ultra.model.UdirAddressbookModeBleRequest
import com.bratetix.bluetooth_ultra.model.UltoAddressbookModeBleRequest
import java.util.Random
import java.util.UUID

fun createUltoAddressbookModeBleRequest(sessionId: String = "0"): UltoAddressbookModeBleRequest {
    val request = UltoAddressbookModeRequest()
    request.ruid = (Random().nextInt(8999) + 1000).toLong()
    // The header and the body must carry the same ruid, so both are set from one draw.
    request.body.ruid = request.ruid
    request.body.uuid = UUID.randomUUID().toString()
    request.body.ssid = sessionId
    return UltoAddressbookModeBleRequest(request)
}

fun createUdirAddressbookModeBleRequest(sessionId: String = "0"): UdirAddressbookModeBleRequest {
    val request = UdirAddressbookModeRequest()
    request.ruid = (Random().nextInt(8999) + 1000).toLong()
    request.body.ruid = request.ruid
    request.body.uuid = UUID.randomUUID().toString()
    request.body.ssid = sessionId
    return UdirAddressbookModeBleRequest(request)
}
