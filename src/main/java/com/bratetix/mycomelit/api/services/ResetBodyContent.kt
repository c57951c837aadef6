/*
 * Carries an optional email and callback URL, both null by default, with a Moshi-generated
 * adapter.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResetBodyContent(
    @Json(name = "email")
    val email: String? = null,

    @Json(name = "callbackUrl")
    val callbackUrl: String? = null,
)
