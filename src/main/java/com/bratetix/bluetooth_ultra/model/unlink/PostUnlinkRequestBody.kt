/*
 * Unlink POST body; defaults give the action, session "0" and one datum for callers to fill.
 */
package com.bratetix.bluetooth_ultra.model.unlink

import com.bratetix.bluetooth_ultra.model.LCApiBodyRequest

data class PostUnlinkRequestBody(
	override var actn: String = "POST",
	override var ruid: Long = 0,
	override var uuid: String = "",
	override var ssid: String = "0",
	var data: List<PostUnlinkRequestDatum> = listOf(PostUnlinkRequestDatum())
) : LCApiBodyRequest
