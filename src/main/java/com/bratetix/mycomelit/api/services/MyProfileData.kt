/*
 * Holds one user's profile as decoded from a JSON object, with each property bound to the JSON key
 * of the same spelling through its Json annotation.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated Moshi adapter builds this class without reflection; loginEmail is the only
 * non-nullable property, so the adapter fails with a JsonDataException when that key is absent or
 * null, while any other key may be missing or null and then yields null, and receiveNewsletter is
 * the only property read as a Boolean rather than a String.
 */
@JsonClass(generateAdapter = true)
data class MyProfileData(
    @Json(name = "loginEmail") val loginEmail: String,
    @Json(name = "isoCountryCode") val isoCountryCode: String?,
    @Json(name = "isoLanguageCode") val isoLanguageCode: String?,
    @Json(name = "address") val address: String?,
    @Json(name = "businessName") val businessName: String?,
    @Json(name = "cellnum") val cellnum: String?,
    @Json(name = "city") val city: String?,
    @Json(name = "company") val company: String?,
    @Json(name = "country") val country: String?,
    @Json(name = "dateOfBirth") val dateOfBirth: String?,
    @Json(name = "distributor") val distributor: String?,
    @Json(name = "ecommerceUserId") val ecommerceUserId: String?,
    @Json(name = "contactEmail") val contactEmail: String?,
    @Json(name = "firstName") val firstName: String?,
    @Json(name = "lastName") val lastName: String?,
    @Json(name = "language") val language: String?,
    @Json(name = "profilePictureUrl") val profilePictureUrl: String?,
    @Json(name = "region") val region: String?,
    @Json(name = "state") val state: String?,
    @Json(name = "streetNumber") val streetNumber: String?,
    @Json(name = "vatNumber") val vatNumber: String?,
    @Json(name = "zipCode") val zipCode: String?,
    @Json(name = "phoneNumber") val phoneNumber: String?,
    @Json(name = "userType") val userType: String?,
    @Json(name = "crmUserId") val crmUserId: String?,
    @Json(name = "receiveNewsletter") val receiveNewsletter: Boolean?,
    @Json(name = "preferredContactMethod") val preferredContactMethod: String?,
    @Json(name = "navigationLanguage") val navigationLanguage: String?
)
