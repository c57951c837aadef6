/*
 * Request payload for the jfs put call; version defaults to CCAPI_VERSION, so callers supply only
 * login, endpoint and body.
 */
package com.bratetix.bluetooth_ultra.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JfsPutRequestContent(

    @Json(name = "version")
    val version: String = CCAPI_VERSION,

    @Json(name = "login")
    val login: LoginContent,

    @Json(name = "endpoint")
    val endpoint: EndpointContent,

    @Json(name = "body")
    val body: JfsPutRequestBody
)
