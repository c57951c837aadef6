/*
 * Request body with five JSON fields; elementUuid may be null or left out and defaults to null,
 * while the other four strings are required.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddElementCustomContainerRequest(
    @Json(name = "elementUuid")  val elementUuid: String? = null,
    @Json(name = "id32") val id32: String,
    @Json(name = "type") val type: String,
    @Json(name = "label") val label: String,
    @Json(name = "siteAuthenticationId")  val siteAuthenticationId: String
)
