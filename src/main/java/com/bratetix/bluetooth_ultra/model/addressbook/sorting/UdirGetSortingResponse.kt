/*
 * Reply to a sorting GET: version, request number, error object and body.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.sorting

data class UdirGetSortingResponse(
    var ver: Int,
    var ruid: Int,
    var err: UdirGetSortingResponseErr,
    var body: UdirGetSortingResponseBody,
)
