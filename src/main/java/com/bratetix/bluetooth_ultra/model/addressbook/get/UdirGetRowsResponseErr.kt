/*
 * Pairs an integer error code with a message string, both mutable.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.get

data class UdirGetRowsResponseErr (
    var code: Int,
    var msg: String
)
