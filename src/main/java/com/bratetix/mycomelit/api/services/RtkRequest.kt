/*
 * Wraps RtkRequestContent under the top-level "ccapi" JSON key.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RtkRequest(
    @Json(name = "ccapi")
    val ccapi: RtkRequestContent
)
