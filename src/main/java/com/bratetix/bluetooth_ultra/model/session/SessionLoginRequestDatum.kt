/*
 * One credential entry: user, password and lvl, defaulting to empty strings and zero.
 */
package com.bratetix.bluetooth_ultra.model.session

data class SessionLoginRequestDatum(
    var user: String = "",
    var password: String = "",
    var lvl: Int = 0
)
