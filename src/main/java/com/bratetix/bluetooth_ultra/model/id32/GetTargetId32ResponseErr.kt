/*
 * Holds an integer code and a message; both are mutable, and equality compares both.
 */
package com.bratetix.bluetooth_ultra.model.id32

data class GetTargetId32ResponseErr(
    var code: Int,
    var msg: String
)
