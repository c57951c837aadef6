/*
 * Login reply body: action code, list of data entries and numeric errc.
 */
package com.bratetix.bluetooth_ultra.model.session

data class SessionLoginResponseBody(
    var actn: String,
    var data: List<SessionLoginResponseDatum>,
    var errc: Long,
)
