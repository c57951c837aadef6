/*
 * Login object holding an optional token; it defaults to null, so LoginContent() needs no
 * arguments.
 */
package com.bratetix.bluetooth_ultra.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginContent(
    @Json(name = "token")
    val token: String? = null
)
