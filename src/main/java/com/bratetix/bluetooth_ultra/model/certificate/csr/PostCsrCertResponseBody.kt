/*
 * Reply body carrying the action, the uuid and a numeric error code.
 */
package com.bratetix.bluetooth_ultra.model.certificate.csr

data class PostCsrCertResponseBody(
    var actn: String,
    var uuid: String,
    var errc: Long,
)
