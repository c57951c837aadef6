/*
 * Request content whose requuid and service are required, whose version defaults to "1.1.0" and
 * whose replyto may be null.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class EndpointContent(
    @field:Json(name = "requuid")
    val requuid: String,
    @field:Json(name = "service")
    val service: String,
    @field:Json(name = "version")
    val version: String = "1.1.0",
    @field:Json(name = "replyto")
    val replyto: String? = null,
)
