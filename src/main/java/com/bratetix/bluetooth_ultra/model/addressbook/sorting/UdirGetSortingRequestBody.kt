/*
 * GET request body whose action defaults to GET and session id to 0; its data list starts with one
 * default datum, and the factory fills ruid, uuid and ssid.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.sorting

import com.bratetix.bluetooth_ultra.model.LCApiBodyRequest

data class UdirGetSortingRequestBody(
    override var actn: String = "GET",
    override var ruid: Long = 0,
    override var uuid: String = "",
    override var ssid: String = "0",
    var data: List<UdirGetSortingRequestDatum> = listOf(UdirGetSortingRequestDatum()),
) : LCApiBodyRequest
