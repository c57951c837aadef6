/*
 * Holds the logout reply's endpoint, login, error and empty body parts; version comes last and
 * defaults to "1.1.0" when the JSON leaves it out.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogoutResponseContent(
    @field:Json(name = "endpoint") val endpoint: EndpointContent,
    @field:Json(name = "login") val login: LoginContent,
    @field:Json(name = "error") val error: ErrorContent,
    @field:Json(name = "body") val body: EmptyBody,
    @field:Json(name = "version") val version: String = "1.1.0",
)
