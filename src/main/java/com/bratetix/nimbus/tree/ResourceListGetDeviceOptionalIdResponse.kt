/*
 * Serializable record pairing a type string with an id string.
 */
package com.bratetix.nimbus.tree

import kotlinx.serialization.Serializable

@Serializable
data class ResourceListGetDeviceOptionalIdResponse(
    val type: String,
    val id: String
)
