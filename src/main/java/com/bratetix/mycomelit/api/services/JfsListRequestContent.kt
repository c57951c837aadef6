/*
 * The request payload that is nested under ccapi: a version defaulting to "1.1.0", plus required
 * login, endpoint and body objects.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JfsListRequestContent(
    @Json(name = "version") val version: String = "1.1.0",
    @Json(name = "login") val login: LoginContent,
    @Json(name = "endpoint") val endpoint: EndpointContent,
    @Json(name = "body") val body: JfsListRequestBody
)
