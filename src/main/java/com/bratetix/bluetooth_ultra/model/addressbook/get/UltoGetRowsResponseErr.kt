/*
 * Error block of a reply: a numeric code plus message text.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.get

data class UltoGetRowsResponseErr(
    var code: Int,
    var msg: String
)
