/*
 * Gson model of the unlink reply: version, request id, error and body.
 */
package com.bratetix.bluetooth_ultra.model.unlink

data class PostUnlinkResponse(
	var ver: Int,
	var ruid: Int,
	var err: PostUnlinkResponseErr,
	var body: PostUnlinkResponseBody,
)
