/*
 * Error payload mapped to the JSON keys error, message and error_code; error defaults to false
 * when absent.
 */
package com.bratetix.extensions.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorResponse(
    @Json(name = "error")
    val error: Boolean = false,
    @Json(name = "message")
    val message: String?,
    @Json(name = "error_code")
    val errorCode: Int?,
)
