/*
 * Serializable reply holding a PEM certificate string plus two boolean outcome flags.
 */
package com.bratetix.nimbus.certificates

import kotlinx.serialization.Serializable

@Serializable
data class SignEndUserCsrResponse(
    val certPem: String,
    val intermediateCertFound: Boolean,
    val validSignature: Boolean,
)
