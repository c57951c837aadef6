/*
 * Payload decoded from the response's ccapi object; every field is non-null, so the JSON must
 * carry all five keys.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JfsDelResponseContent(
    @Json(name = "endpoint") val endpoint: EndpointContent,
    @Json(name = "login")    val login: LoginContent,
    @Json(name = "error")    val error: ErrorContent,
    @Json(name = "body")     val body: EmptyBody,
    @Json(name = "version")  val version: String
)
