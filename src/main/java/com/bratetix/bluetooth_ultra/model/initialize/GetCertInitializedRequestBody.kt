/*
 * Request body for LCApiBodyRequest; left at its defaults, it is a GET with ruid 0, ssid "0" and
 * one datum asking for the ITM_INIT_STATUS key.
 */
package com.bratetix.bluetooth_ultra.model.initialize

import com.bratetix.bluetooth_ultra.model.LCApiBodyRequest

data class GetCertInitializedRequestBody (
    override var actn: String = "GET",
    override var ruid: Long = 0,
    override var uuid: String = "",
    override var ssid : String = "0",
    var data: List<GetCertInitializedRequestDatum> = listOf(GetCertInitializedRequestDatum())
) : LCApiBodyRequest
