/*
 * Parsed reply with version, ruid, error object and response body.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.mode

data class UdirAddressbookModeResponse(
    var ver: Int,
    var ruid: Int,
    var err: UdirAddressbookModeResponseErr,
    var body: UdirAddressbookModeResponseBody
)
