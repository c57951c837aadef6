/*
 * Builds login and logout requests, giving each a fresh random four-digit ruid (set on both the
 * outer request and its body) and a random UUID string, then wraps it in the matching BLE request
 * type. Login always sends ssid "0"; logout sends the session id it is given.
 */
package com.bratetix.bluetooth_ultra.model.session

import com.bratetix.bluetooth_ultra.model.SessionLoginBleRequest
import com.bratetix.bluetooth_ultra.model.SessionLogoutBleRequest
import java.util.Random
import java.util.UUID

fun createSessionLoginBleRequest(deviceType: String, password: String = "", level: Int = 0): SessionLoginBleRequest {
    val loginRequest = SessionLoginRequest()
    // nextInt(8999) yields 0..8998, so ruid falls in 1000..9998.
    val ruid = Random().nextInt(8999) + 1000 // Ensure it's always 4 digits
    loginRequest.ruid = ruid.toLong()
    loginRequest.body.ruid = ruid.toLong()
    loginRequest.body.uuid = UUID.randomUUID().toString()
    loginRequest.body.ssid = "0"

    // Initialize the data list
    val dataList = mutableListOf<SessionLoginRequestDatum>()
    // deviceType goes into the datum's user field, and the list holds exactly one entry.
    dataList.add(SessionLoginRequestDatum(deviceType, password, level))
    loginRequest.body.data = dataList

    return SessionLoginBleRequest(loginRequest)
}

fun createSessionLogoutBleRequest(sessionId: String = "0"): SessionLogoutBleRequest {
    val logoutRequest = SessionLogoutRequest()
    val ruid = Random().nextInt(8999) + 1000 // Ensure it's always 4 digits

    logoutRequest.ruid = ruid.toLong()
    logoutRequest.body.ruid = ruid.toLong()
    logoutRequest.body.uuid = UUID.randomUUID().toString()
    logoutRequest.body.ssid = sessionId

    return SessionLogoutBleRequest(logoutRequest)
}
