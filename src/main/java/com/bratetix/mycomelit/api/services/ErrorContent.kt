/*
 * Holds an error payload: a required code and message, plus an optional action that defaults to
 * null.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorContent(
    @Json(name = "code")
    val code: Int,
    @Json(name = "action")
    val action: Int? = null,
    @Json(name = "message")
    val message: String,
)
