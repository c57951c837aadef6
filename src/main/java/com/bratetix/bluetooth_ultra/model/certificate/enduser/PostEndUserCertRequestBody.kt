/*
 * Body defaulting to action POST, session "0" and one default datum;
 * createPostEndUserCertBleRequest later fills in ruid, uuid, session and certificate.
 */
package com.bratetix.bluetooth_ultra.model.certificate.enduser

import com.bratetix.bluetooth_ultra.model.LCApiBodyRequest

data class PostEndUserCertRequestBody(
    override var actn: String = "POST",
    override var ruid: Long = 0,
    override var uuid: String = "",
    override var ssid: String = "0",
    var data: List<PostEndUserCertRequestDatum> = listOf(PostEndUserCertRequestDatum())
) : LCApiBodyRequest
