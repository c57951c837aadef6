/*
 * Wraps the registration response under JSON key ccapi and exposes its error code through
 * CcapiResponse.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterUserResponse(
    @Json(name = "ccapi")
    val ccapi: RegisterResponseContent
) : CcapiResponse {
    override val errorCode: Int
        get() = ccapi.error.code
}
