/*
 * Response body; segn defaults to -1 and comp to true when not given.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.get

data class UdirGetRowsResponseBody(
	var actn: String,
	var data: List<UdirGetRowsResponseDatum>,
	var errc: Long,
	var segn: Long? = -1,
	var comp: Boolean? = true
)
