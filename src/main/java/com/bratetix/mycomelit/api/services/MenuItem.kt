/*
 * Data class for one menu entry, decoded and encoded through a Moshi-generated adapter; entries
 * nest through children.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only parameters may be null; children is a non-null list.
 */
@JsonClass(generateAdapter = true)
data class MenuItem(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String,
    @Json(name = "type") val type: String,
    @Json(name = "value") val value: String,
    @Json(name = "target") val target: String,
    @Json(name = "parameters") val parameters: Parameters?,
    @Json(name = "enabled") val enabled: Boolean,
    @Json(name = "children") val children: List<MenuItem>
)
