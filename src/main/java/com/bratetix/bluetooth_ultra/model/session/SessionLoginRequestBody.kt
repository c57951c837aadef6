/*
 * Login body defaulting to action "LIN", ssid "0" and one empty credential entry in data.
 */
package com.bratetix.bluetooth_ultra.model.session

import com.bratetix.bluetooth_ultra.model.LCApiBodyRequest

data class SessionLoginRequestBody(
    override var actn: String = "LIN",
    override var ruid: Long = 0,
    override var uuid: String = "",
    override var ssid: String = "0",
    var data: List<SessionLoginRequestDatum> = listOf(SessionLoginRequestDatum())
) : LCApiBodyRequest
