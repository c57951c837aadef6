/*
 * Holds the ccapi content of a reply, with the same keys as LogStoreBlobParamContent, but with
 * body parsed as LogStoreBlobResponseBody and version given a default value in the constructor.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogStoreBlobResponseContent(
    @Json(name = "version")
    val version: String = "1.1.0",

    @Json(name = "login")
    val login: LoginContent,

    @Json(name = "endpoint")
    val endpoint: EndpointContent,

    @Json(name = "body")
    val body: LogStoreBlobResponseBody
)
