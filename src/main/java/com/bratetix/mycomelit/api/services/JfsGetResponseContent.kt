/*
 * Holds the content of a JFS get response: endpoint, login, error, body and version, each read
 * from the JSON key of the same name.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JfsGetResponseContent(
    @Json(name = "endpoint")
    val endpoint: EndpointContent,
    @Json(name = "login")
    val login: LoginContent,
    @Json(name = "error")
    val error: ErrorContent,
    @Json(name = "body")
    val body: JfsGetResponseBody,
    @Json(name = "version")
    val version: String
)
