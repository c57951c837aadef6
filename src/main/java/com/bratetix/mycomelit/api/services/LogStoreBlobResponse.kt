/*
 * Holds a parsed log store reply whose content sits under the JSON key ccapi.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogStoreBlobResponse(
    @Json(name = "ccapi")
    val ccapi: LogStoreBlobResponseContent
)
