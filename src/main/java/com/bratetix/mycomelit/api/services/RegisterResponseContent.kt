/*
 * Holds the registration response as a Moshi-mapped data class whose five properties are all
 * non-null and have no defaults.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterResponseContent(
    @Json(name = "endpoint") val endpoint: EndpointContent,
    @Json(name = "login") val login: LoginContent,
    @Json(name = "error") val error: ErrorContent,
    @Json(name = "body") val body: EmptyBody,
    @Json(name = "version") val version: String,
)
