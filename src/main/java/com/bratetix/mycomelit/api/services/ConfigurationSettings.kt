/*
 * Parsed settings reply with a status code, a success flag and an optional menu read from "data".
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigurationSettings(
    @field:Json(name = "status") val status: Int,
    @field:Json(name = "success") val success: Boolean,
    @field:Json(name = "data") val menuData: ConfigurationMenu?,
)
