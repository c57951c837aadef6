/*
 * Serializable reply giving the added container's uuid, label and parent container's uuid.
 */
package com.bratetix.nimbus.tree

import kotlinx.serialization.Serializable

@Serializable
data class AddElementContainerResponse(
    val parentContainerUuid: String,
    val label: String,
    val uuid: String,
)
