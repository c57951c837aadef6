/*
 * Defaults give action GET, ruid 0, session "0" and a single datum; the builder in Request.kt
 * overwrites ruid, uuid and ssid.
 */
package com.bratetix.bluetooth_ultra.model.certificate.intermediate

import com.bratetix.bluetooth_ultra.model.LCApiBodyRequest

data class GetIntermediateCertRequestBody(
    override var actn: String = "GET",
    override var ruid: Long = 0,
    override var uuid: String = "",
    override var ssid: String = "0",
    var data: List<GetIntermediateCertRequestDatum> = listOf(GetIntermediateCertRequestDatum())
): LCApiBodyRequest
