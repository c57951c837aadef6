/*
 * Carries an integer code and a message; both fields are var and have no defaults.
 */
package com.bratetix.bluetooth_ultra.model.unlink

data class PostUnlinkResponseErr(
    var code: Int,
    var msg: String
)
