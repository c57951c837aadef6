/*
 * Builds Ulto and Udir BLE rows-post requests the same way: one random ruid set on both envelope
 * and body, a fresh random UUID, the session id, then the rows, before wrapping.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.post

import com.bratetix.bluetooth_ultra.model.UdirPostRowsBleRequest
import com.bratetix.bluetooth_ultra.model.UltoPostRowsBleRequest
import java.util.Random
import java.util.UUID

fun createUltoPostRowsBleRequest(sessionId: String = "0", rows: List<UltoPostRowsRequestDatum>): UltoPostRowsBleRequest {
    val startRowsRequest = UltoPostRowsRequest()

    // nextInt(8999) yields 0..8998, so ruid falls in 1000..9998; for example, 0 gives 1000.
    val ruidValue = (Random().nextInt(8999) + 1000).toLong()
    startRowsRequest.ruid = ruidValue
    startRowsRequest.body.ruid = ruidValue
    startRowsRequest.body.uuid = UUID.randomUUID().toString()
    startRowsRequest.body.ssid = sessionId

    // Copies rows, so later changes to the caller's list do not reach the request.
    val data = mutableListOf<UltoPostRowsRequestDatum>()
    data.addAll(rows)
    startRowsRequest.body.data = data

    return UltoPostRowsBleRequest(startRowsRequest)
}

fun createUdirPostRowsBleRequest(sessionId: String = "0", rows: List<UdirPostRowsRequestDatum>): UdirPostRowsBleRequest {
    val startRowsRequest = UdirPostRowsRequest()

    val ruidValue = (Random().nextInt(8999) + 1000).toLong()
    startRowsRequest.ruid = ruidValue
    startRowsRequest.body.ruid = ruidValue
    startRowsRequest.body.uuid = UUID.randomUUID().toString()
    startRowsRequest.body.ssid = sessionId

    // Stores the caller's list itself, unlike the Ulto builder's copy.
    startRowsRequest.body.data = rows

    return UdirPostRowsBleRequest(startRowsRequest)
}
