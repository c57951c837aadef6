/*
 * Body of the CSR post. By default the action is POST, the session id is "0", and the data list
 * holds one default datum.
 */
package com.bratetix.bluetooth_ultra.model.certificate.csr

import com.bratetix.bluetooth_ultra.model.LCApiBodyRequest

data class PostCsrCertRequestBody(
    override var actn: String = "POST",
    override var ruid: Long = 0,
    override var uuid: String = "",
    override var ssid: String = "0",
    var data: List<PostCsrCertRequestDatum> = listOf(PostCsrCertRequestDatum()),
): LCApiBodyRequest
