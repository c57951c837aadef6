package com.bratetix.mycomelit.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Logout Request Models
 */
@JsonClass(generateAdapter = true)
public data class LogoutRequest(
  @Json(name = "ccapi")
  public val ccapi: LogoutRequestContent
)
