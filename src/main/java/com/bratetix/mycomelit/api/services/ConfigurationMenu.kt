/*
 * Holds the MenuItem list read from the menuItems key, which must be present and non-null.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigurationMenu(
    @Json(name = "menuItems")
    val menuItems: List<MenuItem>
)
