/*
 * Content of a delete request for Moshi: version defaults to "1.1.0" when absent, and login,
 * endpoint and body are required.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JfsDelRequestContent(
    @Json(name = "version")
    val version: String = "1.1.0",
    @Json(name = "login")
    val login: LoginContent,
    @Json(name = "endpoint")
    val endpoint: EndpointContent,
    @Json(name = "body")
    val body: JfsDelRequestBody
)
