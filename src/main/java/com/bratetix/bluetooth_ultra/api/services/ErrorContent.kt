/*
 * Moshi model that reads a single integer code from JSON.
 */
package com.bratetix.bluetooth_ultra.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorContent(
    @Json(name = "code") val code: Int
)
