/*
 * Request body that defaults to a GET action, session "0" and one datum; the builders overwrite
 * ruid, uuid and ssid.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.mode

import com.bratetix.bluetooth_ultra.model.LCApiBodyRequest

data class UdirAddressbookModeRequestBody (
    override var actn: String = "GET",
    override var ruid: Long = 0L,
    override var uuid: String = "",
    override var ssid: String = "0",
    var data: List<UdirAddressbookModeRequestDatum> = listOf(
        UdirAddressbookModeRequestDatum()
    ),
): LCApiBodyRequest
