/*
 * Content of a JFS put response holding endpoint, login, error, an EmptyBody body and version; no
 * field has a default, so each is required.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JfsPutResponseContent(
    @field:Json(name = "endpoint") val endpoint: EndpointContent,
    @field:Json(name = "login") val login: LoginContent,
    @field:Json(name = "error") val error: ErrorContent,
    @field:Json(name = "body") val body: EmptyBody,
    @field:Json(name = "version") val version: String,
)
