/*
 * Request envelope that carries JfsListRequestContent under the JSON key ccapi.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JfsListRequest(
    @Json(name = "ccapi")
    val ccapi: JfsListRequestContent,
)
