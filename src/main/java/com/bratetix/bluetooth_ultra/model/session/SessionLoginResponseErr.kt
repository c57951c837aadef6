/*
 * Carries an integer code and a message; both are required, and copy can change either.
 */
package com.bratetix.bluetooth_ultra.model.session

data class SessionLoginResponseErr(
    var code: Int,
    var msg: String
)
