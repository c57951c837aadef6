/*
 * Moshi-serialized body holding one ClientContent under the JSON key userAgent.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RtkBodyContent(
    @field:Json(name = "userAgent")
    val userAgent: ClientContent
)
