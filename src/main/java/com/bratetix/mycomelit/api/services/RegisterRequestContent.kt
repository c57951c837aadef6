/*
 * Describes the JSON request body for registration as a Moshi-mapped data class; version defaults
 * to "1.1.0", userProfile may be null, and agreementsData defaults to null.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterRequestContent(
    @Json(name = "version") val version: String = "1.1.0",
    @Json(name = "login") val login: LoginContent,
    @Json(name = "endpoint") val endpoint: EndpointContent,
    @Json(name = "body") val body: RegisterBodyContent,
    @Json(name = "userProfile") val userProfile: UserProfile?,
    @Json(name = "agreementsData") val agreementsData: AgreementsData? = null
)
