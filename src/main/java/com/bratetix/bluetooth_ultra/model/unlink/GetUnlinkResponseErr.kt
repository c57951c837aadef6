/*
 * Holds an integer code and a message; both are required at construction and are mutable.
 */
package com.bratetix.bluetooth_ultra.model.unlink

data class GetUnlinkResponseErr(
    var code: Int,
    var msg: String
)
