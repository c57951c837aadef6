/*
 * Holds one country record for Moshi's generated adapter. The JSON key "code" maps to the property
 * content, and all four properties are non-null, so parsing rejects any missing key.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WorldCountries(
    @field:Json(name = "id")
    val id: Int,
    @field:Json(name = "code")
    val content: String,
    @field:Json(name = "country_name")
    val countryName: String,
    @field:Json(name = "phonecode")
    val phoneCode: Int,
)
