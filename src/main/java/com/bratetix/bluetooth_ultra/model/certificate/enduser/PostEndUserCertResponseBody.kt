/*
 * Response body echoing action and uuid, plus a numeric error code.
 */
package com.bratetix.bluetooth_ultra.model.certificate.enduser

data class PostEndUserCertResponseBody(
    var actn: String,
    var uuid: String,
    var errc: Long
)
