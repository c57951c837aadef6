/*
 * Payload placed under the "ccapi" key of a JFS put request; version falls back to "1.1.0" when it
 * is not given.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JfsPutRequestContent(
    @field:Json(name = "version") val version: String = "1.1.0",
    @field:Json(name = "login") val login: LoginContent,
    @field:Json(name = "endpoint") val endpoint: EndpointContent,
    @field:Json(name = "body") val body: JfsPutRequestBody,
)
