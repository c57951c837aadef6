/*
 * Logout reply body: an action, string data (empty by default) and a numeric error code.
 */
package com.bratetix.bluetooth_ultra.model.session

data class SessionLogoutResponseBody(
    var actn: String,
    var data: List<String> = listOf(),
    var errc: Long
)
