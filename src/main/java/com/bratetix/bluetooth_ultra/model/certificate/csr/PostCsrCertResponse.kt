/*
 * Parsed reply to the CSR post: version, request id, error and body.
 */
package com.bratetix.bluetooth_ultra.model.certificate.csr

data class PostCsrCertResponse(
    var ver: Int,
    var ruid: Int,
    var err: PostCsrCertResponseErr,
    var body: PostCsrCertResponseBody,
)
