/*
 * Builds the body of a GET request for the public-key index, with defaults that let it be built
 * with no arguments.
 */
package com.bratetix.bluetooth_ultra.model.certificate.pubkey

import com.bratetix.bluetooth_ultra.model.LCApiBodyRequest

data class GetPublicKeyIndexRequestBody(
    override var actn: String = "GET",
    override var ruid: Long = 0,
    override var uuid: String = "",
    override var ssid: String = "0",
    var data: List<GetPublicKeyIndexRequestDatum> = listOf(GetPublicKeyIndexRequestDatum()),
) : LCApiBodyRequest
