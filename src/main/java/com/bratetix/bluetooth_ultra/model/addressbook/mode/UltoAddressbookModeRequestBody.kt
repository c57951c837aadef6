/*
 * Request body implementing LCApiBodyRequest; defaults give a GET with ruid 0, ssid "0" and one
 * default datum in data.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.mode

import com.bratetix.bluetooth_ultra.model.LCApiBodyRequest

data class UltoAddressbookModeRequestBody(
    override var actn: String = "GET",
    override var ruid: Long = 0,
    override var uuid: String = "",
    override var ssid: String = "0",
    var data : List<UltoAddressbookModeRequestDatum> = listOf(UltoAddressbookModeRequestDatum())
) : LCApiBodyRequest
