/*
 * Three optional string fields, each defaulting to null, mapped to same-named JSON keys; Moshi
 * generates its adapter.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProviderData(
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "email")
    val email: String? = null,
    @Json(name = "password")
    val password: String? = null,
)
