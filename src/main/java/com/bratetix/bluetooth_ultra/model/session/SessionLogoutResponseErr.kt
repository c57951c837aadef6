/*
 * Holds an integer code and a message; both fields are mutable and both are required.
 */
package com.bratetix.bluetooth_ultra.model.session

data class SessionLogoutResponseErr(
    var code: Int,
    var msg: String
)
