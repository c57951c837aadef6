/*
 * Holds the listed entries and a totalWithoutFilters count; neither field is nullable and neither
 * has a default.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JfsListResponseBody(
    @Json(name = "totalWithoutFilters") val totalWithoutFilters: Int,
    @Json(name = "entries") val entries: List<JfsListResponseEntry>
)
