/*
 * Builds delete-rows BLE requests in two parallel variants, Ulto and Udir, that follow the same
 * steps with different types. Each builder gives the request and its body the same random id, a
 * fresh random UUID and the session id. It then sets the body data to a one-element list and wraps
 * the request in the matching BleRequest type.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.delete

import com.bratetix.bluetooth_ultra.model.UdirDeleteRowsBleRequest
import com.bratetix.bluetooth_ultra.model.UltoDeleteRowsBleRequest
import java.util.Random
import java.util.UUID

fun createUltoDeleteRowsBleRequest(sessionId: String = "0", rows: List<Long>?
): UltoDeleteRowsBleRequest {
    val request = UltoDeleteRowsRequest()
    // Request id in the range 1000..9998, shared by the request and its body
    val ruid = (Random().nextInt(8999) + 1000).toLong()
    request.ruid = ruid
    request.body.ruid = ruid
    request.body.uuid = UUID.randomUUID().toString()
    request.body.ssid = sessionId
    request.body.data =
        mutableListOf(
            UltoDeleteRowsRequestDatum(rule = rows?.let {
                UltoDeleteRowsRequestRule(
                    rows = it
                )
            }) ,
        )
    return UltoDeleteRowsBleRequest(request)
}

/**
 * Same steps as the Ulto builder, so changes to one builder usually belong in both.
 */
fun createUdirDeleteRowsBleRequest(sessionId: String = "0", rows: List<Long>?
): UdirDeleteRowsBleRequest {
    val request = UdirDeleteRowsRequest()
    // Request id in the range 1000..9998, shared by the request and its body
    val ruid = (Random().nextInt(8999) + 1000).toLong()
    request.ruid = ruid
    request.body.ruid = ruid
    request.body.uuid = UUID.randomUUID().toString()
    request.body.ssid = sessionId
    request.body.data =
        mutableListOf(
            UdirDeleteRowsRequestDatum(rule = rows?.let {
                UdirDeleteRowsRequestRule(
                    rows = it
                )
            }) ,
        )
    return UdirDeleteRowsBleRequest(request)
}
