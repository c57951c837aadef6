/*
 * Holds the numeric code and text msg of a response's err part.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.mode

data class UltoAddressbookModeResponseErr(
    var code: Int,
    var msg: String,
)
