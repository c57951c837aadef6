/*
 * Wraps RegisterRequestContent under the single JSON key ccapi, with a Moshi-generated adapter.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterUserRequest(
    @Json(name = "ccapi")
    val ccapi: RegisterRequestContent
)
