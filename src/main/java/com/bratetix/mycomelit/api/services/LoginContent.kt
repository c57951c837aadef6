/*
 * Holds optional login fields, each defaulting to null, read and written under the same JSON
 * names.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class LoginContent(
  @Json(name = "provider")
  public val provider: String? = null,
  @Json(name = "providerData")
  public val providerData: ProviderData? = null,
  @Json(name = "token")
  public val token: String? = null
)
