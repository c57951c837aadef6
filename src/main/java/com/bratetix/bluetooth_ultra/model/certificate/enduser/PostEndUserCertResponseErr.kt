/*
 * Carries an integer code and a message; both must be supplied, and both are mutable.
 */
package com.bratetix.bluetooth_ultra.model.certificate.enduser

data class PostEndUserCertResponseErr(
    var code: Int,
    var msg: String
)
