/*
 * Holds one address book row from a get-rows reply, mixing text, boolean flag and numeric fields.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.get

/**
 * Only sbcAddress and topAddress default to 0, so every other field must be given on construction.
 */
data class UltoGetRowsResponseVal(
    var logicalAddress: String,
    var name: String,
    var password: String,
    var rfidCode: String,
    var visible: Boolean,
    var mapsImage: Long,
    var relayId: Long,
    var remoteServer: String,
    var logo: Long,
    var sbcAddress: Long = 0,
    var topAddress: Long = 0,
    var indirectAddress: String,
    var secondName: String,
    var description: String,
    var position: Long
)
