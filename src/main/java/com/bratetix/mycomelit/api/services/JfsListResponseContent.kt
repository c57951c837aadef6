/*
 * Models the whole list response: endpoint, login, error and body sections plus a version string,
 * all non-null.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JfsListResponseContent(
  @Json(name = "endpoint") val endpoint: EndpointContent,
  @Json(name = "login") val login: LoginContent,
  @Json(name = "error") val error: ErrorContent,
  @Json(name = "body") val body: JfsListResponseBody,
  @Json(name = "version") val version: String
)
