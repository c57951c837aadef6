/*
 * Models one device entry of a resource-list response as an immutable value that
 * kotlinx.serialization builds from JSON.
 */
package com.bratetix.nimbus.tree

import kotlinx.serialization.Serializable

/**
 * No property has a default, so under default Json settings every key must be present, and only
 * the nullable fields accept a null value.
 */
@Serializable
data class ResourceListGetDeviceResponse(
    val authenticationId: String,
    val uuid: String,
    val deviceId32: String,
    val name: String,
    val resourceContext: String,
    val anomalies: Int?,
    val siteAuthenticationId: String,
    val siteName: String?,
    val ownerAuthenticationId: String,
    val ownerUserIdentifier: String,
    val newFlag: Boolean,
    val deviceModelId: String?,
    val deviceModelDescription: String?,
    val deviceModelGroup: String?,
    val optionalIds: List<ResourceListGetDeviceOptionalIdResponse>?,
)
