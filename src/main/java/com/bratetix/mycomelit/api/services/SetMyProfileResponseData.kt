/*
 * Maps a JSON object of profile fields, such as name, address, contact and language keys, to an
 * immutable Moshi data class. Each key decodes into its own nullable
 * SetMyProfileResponseDataValue, so each field is read independently of the others.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetMyProfileResponseData(

    @Json(name = "isoCountryCode") val isoCountryCode: SetMyProfileResponseDataValue?,
    @Json(name = "isoLanguageCode") val isoLanguageCode: SetMyProfileResponseDataValue?,
    @Json(name = "address") val address: SetMyProfileResponseDataValue?,
    @Json(name = "businessName") val businessName: SetMyProfileResponseDataValue?,
    @Json(name = "cellnum") val cellnum: SetMyProfileResponseDataValue?,
    @Json(name = "city") val city: SetMyProfileResponseDataValue?,
    @Json(name = "company") val company: SetMyProfileResponseDataValue?,
    @Json(name = "country") val country: SetMyProfileResponseDataValue?,
    @Json(name = "dateOfBirth") val dateOfBirth: SetMyProfileResponseDataValue?,
    @Json(name = "distributor") val distributor: SetMyProfileResponseDataValue?,
    @Json(name = "ecommerceUserId") val ecommerceUserId: SetMyProfileResponseDataValue?,
    @Json(name = "contactEmail") val contactEmail: SetMyProfileResponseDataValue?,
    @Json(name = "firstName") val firstName: SetMyProfileResponseDataValue?,
    @Json(name = "lastName") val lastName: SetMyProfileResponseDataValue?,
    @Json(name = "language") val language: SetMyProfileResponseDataValue?,
    @Json(name = "profilePictureBase64") val profilePictureBase64: SetMyProfileResponseDataValue?,
    @Json(name = "region") val region: SetMyProfileResponseDataValue?,
    @Json(name = "state") val state: SetMyProfileResponseDataValue?,
    @Json(name = "streetNumber") val streetNumber: SetMyProfileResponseDataValue?,
    @Json(name = "vatNumber") val vatNumber: SetMyProfileResponseDataValue?,
    @Json(name = "zipCode") val zipCode: SetMyProfileResponseDataValue?,
    @Json(name = "phoneNumber") val phoneNumber: SetMyProfileResponseDataValue?,
    @Json(name = "userType") val userType: SetMyProfileResponseDataValue?,
    @Json(name = "crmUserId") val crmUserId: SetMyProfileResponseDataValue?,
    @Json(name = "receiveNewsletter") val receiveNewsletter: SetMyProfileResponseDataValue?,
    @Json(name = "preferredContactMethod") val preferredContactMethod: SetMyProfileResponseDataValue?,
    @Json(name = "navigationLanguage") val navigationLanguage: SetMyProfileResponseDataValue?
)
