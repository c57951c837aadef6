/*
 * Content of a get request that bundles login and endpoint data with the request body. Version
 * falls back to "1.1.0" when it is left out.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class JfsGetRequestContent(
  @Json(name = "version")
  public val version: String = "1.1.0",
  @Json(name = "login")
  public val login: LoginContent,
  @Json(name = "endpoint")
  public val endpoint: EndpointContent,
  @Json(name = "body")
  public val body: JfsGetRequestBody
)
