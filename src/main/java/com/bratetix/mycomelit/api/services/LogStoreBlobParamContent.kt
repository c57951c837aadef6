/*
 * Holds the content of a log blob upload. Callers must supply login and endpoint, while version
 * defaults to "1.1.0" and body defaults to a new EmptyBody when omitted.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class LogStoreBlobParamContent(
    @field:Json(name = "version") val version: String = "1.1.0",
    @field:Json(name = "login") val login: LoginContent,
    @field:Json(name = "endpoint") val endpoint: EndpointContent,
    @field:Json(name = "body") val body: EmptyBody = EmptyBody()
)
