/*
 * Wraps the content of a delete request under the single JSON key "ccapi" for Moshi.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JfsDelRequest(
    @Json(name = "ccapi")
    val ccapi: JfsDelRequestContent
)
