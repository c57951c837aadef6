/*
 * Single login reply entry carrying the session id string ssid.
 */
package com.bratetix.bluetooth_ultra.model.session

data class SessionLoginResponseDatum(
    var ssid: String,
)
