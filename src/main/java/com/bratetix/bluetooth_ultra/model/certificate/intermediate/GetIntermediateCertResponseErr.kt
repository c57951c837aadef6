/*
 * Holds an integer code and a message; both are var and have no defaults.
 */
package com.bratetix.bluetooth_ultra.model.certificate.intermediate

data class GetIntermediateCertResponseErr(
    var code: Int,
    var msg: String
)
