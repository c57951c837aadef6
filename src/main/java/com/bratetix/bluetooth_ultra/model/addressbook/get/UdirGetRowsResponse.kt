/*
 * Response envelope holding version, request number, error object and body.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.get

data class UdirGetRowsResponse(
	var ver: Int,
	var ruid: Int,
	var err: UdirGetRowsResponseErr,
	var body: UdirGetRowsResponseBody
)
