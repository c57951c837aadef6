/*
 * Holds one language entry, where the @Json names map snake_case keys such as language_name and
 * created_at onto the properties. All seven fields are non-null.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigurationLanguage(
    @Json(name = "id")
    val id: Int,
    @Json(name = "code")
    val code: String,
    @Json(name = "label")
    val label: String,
    @Json(name = "language_name")
    val languageName: String,
    @Json(name = "country_name")
    val countryName: String,
    @Json(name = "created_at")
    val createdAt: String,
    @Json(name = "updated_at")
    val updatedAt: String
)
