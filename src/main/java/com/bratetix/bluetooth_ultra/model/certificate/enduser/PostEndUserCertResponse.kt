/*
 * Response shape: version, request id, an error part and a body.
 */
package com.bratetix.bluetooth_ultra.model.certificate.enduser

data class PostEndUserCertResponse(
    var ver: Int,
    var ruid: Int,
    var err: PostEndUserCertResponseErr,
    var body: PostEndUserCertResponseBody
)
