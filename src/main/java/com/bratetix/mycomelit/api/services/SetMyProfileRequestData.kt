/*
 * Models the body of a request that updates the user's profile, with one optional wrapped value
 * per profile field, turned into JSON by Moshi. Every field defaults to null, so a caller builds
 * an instance by naming only the fields it wants to send.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetMyProfileRequestData(
    @Json(name = "isoCountryCode")
    val isoCountryCode: SetMyProfileRequestDataValue? = null,

    @Json(name = "isoLanguageCode")
    val isoLanguageCode: SetMyProfileRequestDataValue? = null,

    @Json(name = "address")
    val address: SetMyProfileRequestDataValue? = null,

    @Json(name = "businessName")
    val businessName: SetMyProfileRequestDataValue? = null,

    @Json(name = "cellnum")
    val cellnum: SetMyProfileRequestDataValue? = null,

    @Json(name = "city")
    val city: SetMyProfileRequestDataValue? = null,

    @Json(name = "company")
    val company: SetMyProfileRequestDataValue? = null,

    @Json(name = "country")
    val country: SetMyProfileRequestDataValue? = null,

    @Json(name = "dateOfBirth")
    val dateOfBirth: SetMyProfileRequestDataValue? = null,

    @Json(name = "distributor")
    val distributor: SetMyProfileRequestDataValue? = null,

    @Json(name = "ecommerceUserId")
    val ecommerceUserId: SetMyProfileRequestDataValue? = null,

    @Json(name = "contactEmail")
    val contactEmail: SetMyProfileRequestDataValue? = null,

    @Json(name = "firstName")
    val firstName: SetMyProfileRequestDataValue? = null,

    @Json(name = "lastName")
    val lastName: SetMyProfileRequestDataValue? = null,

    @Json(name = "language")
    val language: SetMyProfileRequestDataValue? = null,

    @Json(name = "profilePictureBase64")
    val profilePictureBase64: SetMyProfileRequestDataValue? = null,

    @Json(name = "region")
    val region: SetMyProfileRequestDataValue? = null,

    @Json(name = "state")
    val state: SetMyProfileRequestDataValue? = null,

    @Json(name = "streetNumber")
    val streetNumber: SetMyProfileRequestDataValue? = null,

    @Json(name = "vatNumber")
    val vatNumber: SetMyProfileRequestDataValue? = null,

    @Json(name = "zipCode")
    val zipCode: SetMyProfileRequestDataValue? = null,

    @Json(name = "phoneNumber")
    val phoneNumber: SetMyProfileRequestDataValue? = null,

    @Json(name = "userType")
    val userType: SetMyProfileRequestDataValue? = null,

    @Json(name = "crmUserId")
    val crmUserId: SetMyProfileRequestDataValue? = null,

    @Json(name = "receiveNewsletter")
    val receiveNewsletter: SetMyProfileRequestDataValue? = null,

    @Json(name = "preferredContactMethod")
    val preferredContactMethod: SetMyProfileRequestDataValue? = null,

    @Json(name = "navigationLanguage")
    val navigationLanguage: SetMyProfileRequestDataValue? = null
)
