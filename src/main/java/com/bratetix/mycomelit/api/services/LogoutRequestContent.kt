/*
 * Holds a logout request: a version string that defaults to "1.1.0", plus login, endpoint and
 * empty body parts, each bound to its JSON key.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogoutRequestContent(
    @field:Json(name = "version") val version: String = "1.1.0",
    @field:Json(name = "login") val login: LoginContent,
    @field:Json(name = "endpoint") val endpoint: EndpointContent,
    @field:Json(name = "body") val body: EmptyBody
)
