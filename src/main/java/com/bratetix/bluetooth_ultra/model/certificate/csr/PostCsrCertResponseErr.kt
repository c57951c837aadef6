/*
 * Holds an integer code and a message; both are var, and equality compares both.
 */
package com.bratetix.bluetooth_ultra.model.certificate.csr

data class PostCsrCertResponseErr(
    var code: Int,
    var msg: String
)
