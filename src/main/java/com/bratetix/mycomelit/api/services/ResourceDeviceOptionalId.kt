/*
 * A Moshi-mapped pair of nullable type and id strings, either of which may be null.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResourceDeviceOptionalId (

    @Json(name = "type")
    val type: String?,

    @Json(name = "id")
    val id: String?
)
