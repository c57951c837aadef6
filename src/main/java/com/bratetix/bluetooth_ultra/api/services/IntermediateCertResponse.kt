/*
 * Moshi response model whose only field is the boolean match.
 */
package com.bratetix.bluetooth_ultra.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IntermediateCertResponse(
    @Json(name = "match") val match: Boolean
)
