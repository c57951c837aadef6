/*
 * Serializable pair of a type and an id, returned when adding a device.
 */
package com.bratetix.nimbus.tree

import kotlinx.serialization.Serializable

@Serializable
data class ResourceListAddDeviceOptionalIdResponse(
    val type: String,
    val id: String
)
