/*
 * Payload under "ccapi" in a jfs put reply; every field is non-null without a default, so Moshi's
 * generated adapter rejects a reply missing any key.
 */
package com.bratetix.bluetooth_ultra.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JfsPutResponseContent(

    @Json(name = "endpoint")
    val endpoint: EndpointContent,

    @Json(name = "login")
    val login: LoginContent,

    @Json(name = "error")
    val error: ErrorContent,

    @Json(name = "body")
    val body: EmptyBody,

    @Json(name = "version")
    val version: String
)
