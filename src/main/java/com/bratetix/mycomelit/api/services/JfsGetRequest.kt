/*
 * Top-level request wrapper holding one required "ccapi" object of JfsGetRequestContent.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class JfsGetRequest(
  @Json(name = "ccapi")
  public val ccapi: JfsGetRequestContent
)
