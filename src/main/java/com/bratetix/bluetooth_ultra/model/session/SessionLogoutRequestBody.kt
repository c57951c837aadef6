/*
 * Logout request body for LCApiBodyRequest; by default the action is "LOUT", ruid is 0, ssid is
 * "0" and there is no data.
 */
package com.bratetix.bluetooth_ultra.model.session

import com.bratetix.bluetooth_ultra.model.LCApiBodyRequest

data class SessionLogoutRequestBody(
    override var actn: String = "LOUT",
    override var ruid: Long = 0,
    override var uuid: String = "",
    override var ssid: String = "0",
    var data: List<String> = emptyList()
) : LCApiBodyRequest
