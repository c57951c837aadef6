/*
 * Factories for the Get, Post and Delete unlink BLE requests: each stamps a fresh model with one
 * random ruid on both envelope and body, a new uuid and the session id, then wraps it.
 */
package com.bratetix.bluetooth_ultra.model.unlink

import com.bratetix.bluetooth_ultra.model.DeleteUnlinkBleRequest
import com.bratetix.bluetooth_ultra.model.GetUnlinkBleRequest
import com.bratetix.bluetooth_ultra.model.PostUnlinkBleRequest

import java.util.Random
import java.util.UUID

fun createGetUnlinkBleRequest(sessionId: String = "0"): GetUnlinkBleRequest {
	val request = GetUnlinkRequest()
	// nextInt(8999) yields 0..8998, so ruid lies in 1000..9998 and always has four digits.
	val ruid = Random().nextInt(8999) + 1000
	request.ruid = ruid.toLong()
	request.body.ruid = ruid.toLong()
	request.body.uuid = UUID.randomUUID().toString()
	request.body.ssid = sessionId

	return GetUnlinkBleRequest(request)
}

fun createPostUnlinkBleRequest(sessionId: String = "0", unlinkMessage: String): PostUnlinkBleRequest {
	val request = PostUnlinkRequest()

	val ruid = Random().nextInt(8999) + 1000
	request.ruid = ruid.toLong()
	request.body.ruid = ruid.toLong()
	request.body.uuid = UUID.randomUUID().toString()
	request.body.ssid = sessionId
	// firstOrNull skips the write if data is empty; with the default list it fills the single
	// datum's "0" value.
	request.body.data.firstOrNull()?.datumVal?.val0 = unlinkMessage

	return PostUnlinkBleRequest(request)
}

fun createDeleteUnlinkBleRequest(sessionId: String = "0"): DeleteUnlinkBleRequest {
	val request = DeleteUnlinkRequest()
	val ruid = Random().nextInt(8999) + 1000
	request.ruid = ruid.toLong()
	request.body.ruid = ruid.toLong()
	request.body.uuid = UUID.randomUUID().toString()
	request.body.ssid = sessionId
	// Replaces data with a one-element list holding a default DeleteUnlinkRequestDatum.
	request.body.data = mutableListOf(DeleteUnlinkRequestDatum())

	return DeleteUnlinkBleRequest(request)
}
