/*
 * One returned row; Gson maps the JSON key "val" onto datumVal.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.get

import com.google.gson.annotations.SerializedName

data class UdirGetRowsResponseDatum(
	var ko: String,
	var kr: Long,
	@SerializedName("val")
	var datumVal: UdirGetRowsResponseVal
)
