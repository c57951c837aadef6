/*
 * Moshi wrapper that nests a JfsPutRequestContent under the JSON key ccapi.
 */
package com.bratetix.bluetooth_ultra.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JfsPutRequest(
    @Json(name = "ccapi") val ccapi: JfsPutRequestContent
)
