/*
 * Holds an integer code and a message; data class equality and copy cover both fields.
 */
package com.bratetix.bluetooth_ultra.model.certificate.pubkey

data class GetPublicKeyResponseErr(
    var code: Int,
    var msg: String
)
