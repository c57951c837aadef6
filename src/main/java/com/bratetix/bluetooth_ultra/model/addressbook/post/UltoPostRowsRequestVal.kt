/*
 * Carries the column values for one row, nested under the "val" key of UltoPostRowsRequestDatum.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.post

/**
 * With no arguments, every string is empty, every numeric field is zero and visible is true.
 */
data class UltoPostRowsRequestVal(
    var logicalAddress: String = "",
    var name: String = "",
    var password: String = "",
    var rfidCode: String = "",
    var visible: Boolean = true,
    var mapsImage: Long = 0,
    var relayId: Long = 0,
    var remoteServer: String = "",
    var logo: Long = 0,
    var sbcAddress: Long = 0,
    var topAddress: Long = 0,
    var indirectAddress: String = "",
    var secondName: String = "",
    var description: String = "",
    var position: Long = 0
)
