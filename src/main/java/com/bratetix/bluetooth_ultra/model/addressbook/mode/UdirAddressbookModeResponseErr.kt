/*
 * Error part of a response, carrying a numeric code and message.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.mode

data class UdirAddressbookModeResponseErr(
    var code: Int,
    var msg: String
)
