package com.bratetix.mycomelit.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data class representing the response from the password reset API endpoint.
 * This is the top-level object that contains the nested response content.
 */
@JsonClass(generateAdapter = true)
data class ResetPasswordResponse(
    @Json(name = "ccapi")
    val ccapi: ResetResponseContent,
) : CcapiResponse {
    /**
     * This is computed from the nested content on each access. The adapter neither reads nor
     * writes it.
     */
    override val errorCode: Int
        get() = ccapi.error.code
}
