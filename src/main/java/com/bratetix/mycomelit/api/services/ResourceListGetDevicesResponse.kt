/*
 * Holds one device entry decoded by Moshi from a JSON response, with each property bound to its
 * JSON key through @field:Json; it is a plain data holder with no behavior of its own.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter fails decoding when a non-null property without a default, such as uuid or
 * ownerUserIdentifier, is absent. Absent nullable keys like siteName decode as null, and absent
 * defaulted keys keep their defaults, so a missing newFlag reads as false.
 */
@JsonClass(generateAdapter = true)
data class ResourceListGetDevicesResponse(
    @field:Json(name = "authenticationId") val authenticationId: String,
    @field:Json(name = "uuid") val uuid: String,
    @field:Json(name = "deviceId32") val deviceId32: String,
    @field:Json(name = "name") val name: String,
    @field:Json(name = "resourceContext") val resourceContext: String?,
    @field:Json(name = "anomalies") val anomalies: Int?,
    @field:Json(name = "siteAuthenticationId") val siteAuthenticationId: String,
    @field:Json(name = "siteName") val siteName: String?,
    @field:Json(name = "ownerAuthenticationId") val ownerAuthenticationId: String,
    @field:Json(name = "ownerUserIdentifier") val ownerUserIdentifier: String,
    @field:Json(name = "newFlag") val newFlag: Boolean = false,
    @field:Json(name = "deviceModelId") val deviceModelId: String? = null,
    @field:Json(name = "deviceModelDescription") val deviceModelDescription: String? = null,
    @field:Json(name = "deviceModelGroup") val deviceModelGroup: String? = null,
    @field:Json(name = "optionalIds") val optionalIds: List<ResourceDeviceOptionalId>? = null,
    @field:Json(name = "privacySafeModeEnabled") val privacySafeModeEnabled: Boolean = false,
    @field:Json(name = "privacySafeModeActive") val privacySafeModeActive: Boolean = false,
    @field:Json(name = "unlinkToken") val unlinkToken: String? = null,
)
