/*
 * Body defaults to action GET, ruid 0, session "0" and one default datum; the builders overwrite
 * ruid, uuid and ssid.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.get

import com.bratetix.bluetooth_ultra.model.LCApiBodyRequest

data class UdirGetRowsRequestBody(
	override var actn: String = "GET",
	override var ruid: Long = 0,
	override var uuid: String = "",
	override var ssid: String = "0",
	var data: List<UdirGetRowsRequestDatum> = listOf(UdirGetRowsRequestDatum())
) : LCApiBodyRequest
