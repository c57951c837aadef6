/*
 * Gives the request body defaults, so a no-argument instance has a "GET" action, a ruid of zero,
 * an ssid of "0" and one default datum in its data list.
 */
package com.bratetix.bluetooth_ultra.model.unlink

import com.bratetix.bluetooth_ultra.model.LCApiBodyRequest

data class GetUnlinkRequestBody(
    override var actn: String = "GET",
    override var ruid: Long = 0L,
    override var uuid: String = "",
    override var ssid: String = "0",
    var data: List<GetUnlinkRequestDatum> = listOf(GetUnlinkRequestDatum())
) : LCApiBodyRequest
