/*
 * Body of a new-csr reply: a PEM CSR, its signature and an authority key identifier, all required
 * strings.
 */
package com.bratetix.bluetooth_ultra.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewCsrResponse(
    @Json(name = "csrPem")
    val csrPem: String,
    @Json(name = "signature")
    val signature: String,
    @Json(name = "authorityKeyIdentifier")
    val authorityKeyIdentifier: String,
)
