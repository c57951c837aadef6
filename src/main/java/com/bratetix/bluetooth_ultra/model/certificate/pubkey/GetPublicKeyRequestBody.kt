/*
 * Request body for the public-key query with defaults of actn "GET", ssid "0" and one default
 * datum; ruid and uuid must be set before use.
 */
package com.bratetix.bluetooth_ultra.model.certificate.pubkey

import com.bratetix.bluetooth_ultra.model.LCApiBodyRequest

data class GetPublicKeyRequestBody(
    override var actn: String = "GET",
    override var ruid: Long = 0L,
    override var uuid: String = "",
    override var ssid: String = "0",
    var data: List<GetPublicKeyRequestDatum> = listOf(GetPublicKeyRequestDatum())
): LCApiBodyRequest
