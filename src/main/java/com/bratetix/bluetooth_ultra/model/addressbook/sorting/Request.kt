/*
 * Builds the address-book sorting GET and POST requests and wraps each for BLE transport. Both
 * copy one request number onto the outer request and its body, set a fresh random UUID and the
 * given session id. The POST variant also carries a segment number, a completion flag and the data
 * entries.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.sorting

import com.bratetix.bluetooth_ultra.model.UdirGetSortingBleRequest
import com.bratetix.bluetooth_ultra.model.UdirPostSortingBleRequest
import java.util.Random
import java.util.UUID

fun createUdirGetSortingBleRequest(
    sessionId: String = "0",
): UdirGetSortingBleRequest {
    val requestGetSorting = UdirGetSortingRequest()
    // nextInt(8999) yields 0 to 8998, so adding 1000 gives a four-digit number from 1000 to 9999.
    val requestNumber = (Random().nextInt(8999) + 1000).toLong()
    requestGetSorting.ruid = requestNumber
    requestGetSorting.body.ruid = requestNumber
    requestGetSorting.body.uuid = UUID.randomUUID().toString()
    requestGetSorting.body.ssid = sessionId
    return UdirGetSortingBleRequest(request = requestGetSorting)
}

fun createUdirPostSortingBleRequest(
    sessionId: String = "0",
    segn: Int,
    complete: Boolean,
    data: List<UdirPostSortingRequestDatum>,
): UdirPostSortingBleRequest {
    val requestPostSorting = UdirPostSortingRequest()
    // The POST request uses the fixed number 1234 at both levels instead of a random one.
    requestPostSorting.ruid = 1234
    requestPostSorting.body.ruid = 1234
    requestPostSorting.body.uuid = UUID.randomUUID().toString()
    requestPostSorting.body.ssid = sessionId
    requestPostSorting.body.segn = segn
    requestPostSorting.body.comp = complete
    // toMutableList makes a new list, so later changes to the caller's list do not reach the body.
    requestPostSorting.body.data = data.toMutableList()
    return UdirPostSortingBleRequest(request = requestPostSorting)
}
