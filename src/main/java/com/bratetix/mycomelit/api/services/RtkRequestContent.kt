/*
 * Request payload nested inside "ccapi"; version defaults to "1.1.0" and getPendingDocStatus to
 * null, so callers need pass only login, endpoint and body.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RtkRequestContent(
    @Json(name = "version")
    val version: String = "1.1.0",
    @Json(name = "login")
    val login: LoginContent,
    @Json(name = "endpoint")
    val endpoint: EndpointContent,
    @Json(name = "body")
    val body: RtkBodyContent,
    @Json(name = "getPendingDocStatus")
    val getPendingDocStatus: Boolean? = null
)
