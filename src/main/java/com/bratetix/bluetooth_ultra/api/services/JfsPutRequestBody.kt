/*
 * Moshi body with name, tag, a nullable metadata map and a required content map, all with string
 * keys and values.
 */
package com.bratetix.bluetooth_ultra.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JfsPutRequestBody(
    @Json(name = "name") val name: String,
    @Json(name = "tag") val tag: String,
    @Json(name = "metadata") val metadata: Map<String, String>?,
    @Json(name = "content") val content: Map<String, String>
)
