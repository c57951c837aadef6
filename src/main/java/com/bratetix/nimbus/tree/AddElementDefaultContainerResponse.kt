/*
 * Serializable reply with the new element's uuid, its label and its parent container's uuid.
 */
package com.bratetix.nimbus.tree

import kotlinx.serialization.Serializable

@Serializable
data class AddElementDefaultContainerResponse(
    val parentContainerUuid: String,
    val label: String,
    val uuid: String
)
