package com.bratetix.mycomelit.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * JFS Put request data model
 */
@JsonClass(generateAdapter = true)
data class JfsPutRequestBody(
    @Json(name = "name") val name: String,
    @Json(name = "tag") val tag: String,
    @Json(name = "metadata") val metadata: Map<String, String>?,
    @Json(name = "content") val content: Map<String, String>
)
