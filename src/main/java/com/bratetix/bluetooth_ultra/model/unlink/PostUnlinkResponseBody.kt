/*
 * Unlink reply body carrying action, uuid and the numeric errc code.
 */
package com.bratetix.bluetooth_ultra.model.unlink

data class PostUnlinkResponseBody(
	var actn: String,
	var uuid: String,
	var errc: Long
)
