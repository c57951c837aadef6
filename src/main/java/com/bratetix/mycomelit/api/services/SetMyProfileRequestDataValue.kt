/*
 * Pairs a required string value with an unset flag that defaults to false.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetMyProfileRequestDataValue(
  @Json(name = "value")
  val value: String,
  @Json(name = "unset")
  val unset: Boolean = false,
)
