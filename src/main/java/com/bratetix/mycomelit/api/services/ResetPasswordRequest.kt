package com.bratetix.mycomelit.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data class representing the request body for a password reset.
 * It contains a nested content object with the necessary details for the reset process.
 */
@JsonClass(generateAdapter = true)
data class ResetPasswordRequest(
    @Json(name = "ccapi")
    val ccapi: ResetRequestContent,
)
