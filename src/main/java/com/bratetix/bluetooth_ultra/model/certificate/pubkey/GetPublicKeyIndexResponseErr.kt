/*
 * Carries an integer code and a message; both fields are required and mutable.
 */
package com.bratetix.bluetooth_ultra.model.certificate.pubkey

data class GetPublicKeyIndexResponseErr(
    var code: Int,
    var msg: String
)
