/*
 * Holds an integer code and a message; both are var and have no default values.
 */
package com.bratetix.bluetooth_ultra.model.initialize

data class PostCertInitializedResponseErr(
    var code: Int,
    var msg: String
)
