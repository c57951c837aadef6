/*
 * Carries an integer code and a message; both are var, and equality compares both fields.
 */
package com.bratetix.bluetooth_ultra.model.unlink

data class DeleteUnlinkResponseErr(
    var code: Int,
    var msg: String
)
