/*
 * Defines a user profile record that Moshi converts to and from JSON, where each field is an
 * optional string stored under a JSON key of the same name.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this adapter at compile time. Every property is nullable and defaults to null,
 * so a JSON object with any keys missing still decodes and leaves those fields null. When writing,
 * Moshi by default drops null fields. Values must be JSON strings or null, so a boolean true for
 * receiveNewsletter would not decode.
 */
@JsonClass(generateAdapter = true)
data class UserProfile(
    @Json(name = "isoCountryCode") val isoCountryCode: String? = null,
    @Json(name = "isoLanguageCode") val isoLanguageCode: String? = null,
    @Json(name = "address") val address: String? = null,
    @Json(name = "businessName") val businessName: String? = null,
    @Json(name = "cellnum") val cellnum: String? = null,
    @Json(name = "city") val city: String? = null,

    @Json(name = "company") val company: String? = null,
    @Json(name = "dateOfBirth") val dateOfBirth: String? = null,
    @Json(name = "distributor") val distributor: String? = null,
    @Json(name = "firstName") val firstName: String? = null,
    @Json(name = "lastName") val lastName: String? = null,
    @Json(name = "profilePictureBase64") val profilePictureBase64: String? = null,
    @Json(name = "region") val region: String? = null,
    @Json(name = "state") val state: String? = null,
    @Json(name = "streetNumber") val streetNumber: String? = null,
    @Json(name = "vatNumber") val vatNumber: String? = null,
    @Json(name = "zipCode") val zipCode: String? = null,
    @Json(name = "phoneNumber") val phoneNumber: String? = null,
    @Json(name = "userType") val userType: String? = null,
    @Json(name = "receiveNewsletter") val receiveNewsletter: String? = null,
    @Json(name = "preferredContactMethod") val preferredContactMethod: String? = null,
    @Json(name = "navigationLanguage") val navigationLanguage: String? = null
)
