package com.bratetix.mycomelit.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents the content of a password reset request.
 * This class contains the version, authentication details, endpoint information,
 * and the body with the user's email.
 */
@JsonClass(generateAdapter = true)
data class ResetRequestContent(
    @Json(name = "version")
    val version: String = "1.1.0",

    @Json(name = "login")
    val login: LoginContent,

    @Json(name = "endpoint")
    val endpoint: EndpointContent,

    @Json(name = "body")
    val body: ResetBodyContent,
)
