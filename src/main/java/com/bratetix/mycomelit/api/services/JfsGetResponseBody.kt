/*
 * Holds a response body in which every field, including the free-form metadata and content maps,
 * may be null or absent in the JSON.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JfsGetResponseBody(
    @Json(name = "ownerAuthId")
    val ownerAuthId: String?,
    @Json(name = "ownerUuid")
    val ownerUuid: String?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "tag")
    val tag: String?,
    @Json(name = "metadata")
    val metadata: Map<String, Any>?,
    @Json(name = "content")
    val content: Map<String, Any>?
)
