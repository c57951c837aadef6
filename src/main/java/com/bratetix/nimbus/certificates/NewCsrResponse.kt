/*
 * Serializable result of newCsr, holding the CSR PEM, its signature and authority key identifier.
 */
package com.bratetix.nimbus.certificates

import kotlinx.serialization.Serializable

@Serializable
public data class NewCsrResponse(
    val csrPem: String,
    val signature: String,
    val authorityKeyIdentifier: String,
)
