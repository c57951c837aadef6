/*
 * Holds a reset response: four required nested objects and a version string that defaults to
 * "1.1.0" when the JSON omits it.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResetResponseContent(
    @Json(name = "endpoint") val endpoint: EndpointContent,
    @Json(name = "login") val login: LoginContent,
    @Json(name = "error") val error: ErrorContent,
    @Json(name = "body") val body: EmptyBody,
    @Json(name = "version") val version: String = "1.1.0",
)
