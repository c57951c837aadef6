/*
 * Body of a Udir delete-rows request; the action defaults to "DEL", and ruid and uuid start empty.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.delete

import com.bratetix.bluetooth_ultra.model.LCApiBodyRequest

data class UdirDeleteRowsRequestBody(
    override var actn: String = "DEL",
    override var ruid: Long = 0,
    override var uuid: String = "",
    override var ssid: String = "0",
    var data: List<UdirDeleteRowsRequestDatum> = mutableListOf(),
) : LCApiBodyRequest
