package com.bratetix.nimbus.tree

import kotlinx.serialization.Serializable

/**
 * Every property lacks a default, so decoding fails unless each key is present; the nullable ones
 * accept an explicit null. Giving a property a default makes its key optional, which also matters
 * when the response omits new fields.
 */
@Serializable
/**
 * JSON response model for AddDevice Response
 */
data class ResourceListAddDeviceResponse(
    /** Authentication identifier of this device */
    val authenticationId: String,
    /** Unique identifier for this device */
    val uuid: String,
    /** Device identifier */
    val deviceId32: String,
    /** User friendly name for the device */
    val name: String,
    /** Resource context of the device */
    val resourceContext: String,
    /** Number of anomalies for the device */
    val anomalies: Int?,
    /** ID of the site this device is associated with*/
    val siteAuthenticationId: String,
    /** Site name of the site this device is associated with*/
    val siteName: String?,
    /** Authentication ID of the owner of this device */
    val ownerAuthenticationId: String,
    /** User identifier of the user who owns this device */
    val ownerUserIdentifier: String,
    /** Whether the device is flagged as new */
    val newFlag: Boolean,
    /** Optional: Device Model ID */
    val deviceModelId: String?,
    /** Optional: Device Model ID friendly description */
    val deviceModelDescription: String?,
    /** Optional: Device Model ID group */
    val deviceModelGroup: String?,
    /** Optional identifiers of the device */
    val optionalIds: List<ResourceListAddDeviceOptionalIdResponse>?
)
