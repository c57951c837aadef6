/*
 * Request body that carries a PEM certificate signing request under the JSON key csrPem.
 */
package com.bratetix.bluetooth_ultra.api.services

import com.squareup.moshi.Json

data class CsrPemRequest(
    @Json(name = "csrPem") val csrPem: String
)
