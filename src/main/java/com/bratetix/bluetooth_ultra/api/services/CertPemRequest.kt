/*
 * Request body that carries a PEM certificate under the JSON key certPem.
 */
package com.bratetix.bluetooth_ultra.api.services

import com.squareup.moshi.Json

data class CertPemRequest(
    @Json(name = "certPem") val certPem: String
)
