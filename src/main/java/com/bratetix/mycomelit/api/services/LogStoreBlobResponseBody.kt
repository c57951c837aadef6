/*
 * Holds the reply's body fields, each nullable, so a missing or null JSON key leaves null.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogStoreBlobResponseBody(
    @Json(name = "unavailable")
    val unavailable: Boolean?,

    @Json(name = "id")
    val id: String?,

    @Json(name = "error")
    val error: String?
)
