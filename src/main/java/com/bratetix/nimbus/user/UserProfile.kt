/*
 * Holds a user's profile as one immutable value that kotlinx.serialization can encode and decode:
 * names, login identifiers and their statuses, contact details, address, business data, picture
 * data and preferences. Every value is optional, so a profile can carry any subset of them.
 */
package com.bratetix.nimbus.user

import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so decoding input that lacks any key yields null for it instead
 * of failing, and callers can build partial profiles with named arguments. Being a data class, a
 * changed profile is made with copy(). userType compiles here only because UserType is itself
 * serializable.
 */
@Serializable
data class UserProfile(
    val firstName: String? = null,
    val lastName: String? = null,
    val userType: UserType? = null,
    val isoCountryCode: String? = null,
    val isoLanguageCode: String? = null,
    val dateOfBirth: String? = null,
    val loginUsername: String? = null,
    val loginEmail: String? = null,
    val loginCellnum: String? = null,
    val email: String? = null,
    val emailConfirmed: Boolean? = null,
    val cellnum: String? = null,
    val facebookId: String? = null,
    val isInstaller: Boolean? = null,
    val vistodoorbellCoupon: String? = null,
    val distributor: String? = null,
    val company: String? = null,
    val country: String? = null,
    val state: String? = null,
    val region: String? = null,
    val city: String? = null,
    val profilePictureBase64: String? = null,
    val profilePictureMimeType: String? = null,
    val profilePictureUrl: String? = null,
    val zipCode: String? = null,
    val address: String? = null,
    val streetNumber: String? = null,
    val avalaraValidatedAddress: Boolean? = null,
    val language: String? = null,
    val loginEmailStatus: String? = null,
    val loginCellnumStatus: String? = null,
    val loginUsernameStatus: String? = null,
    val facebookIdStatus: String? = null,
    val ecommerceUserId: String? = null,
    val vatNumber: String? = null,
    val businessName: String? = null,
    val isoCountryPrivacy: String? = null,
    val userShortId: Int? = null,
    val phoneNumber: String? = null,
    val receiveNewsletter: String? = null,
    val preferredContactMethod: String? = null,
    val navigationLanguage: String? = null,
)
