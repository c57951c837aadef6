/*
 * Carries an integer code and a message; both fields are required and may be reassigned.
 */
package com.bratetix.bluetooth_ultra.model.initialize

data class GetCertInitializedResponseErr(
    var code: Int,
    var msg: String
)
