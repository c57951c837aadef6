/*
 * Serializable body naming the id32, type and label of an element to add.
 */
package com.bratetix.nimbus.tree

import kotlinx.serialization.Serializable

@Serializable
data class AddElementDefaultContainerRequest(
    internal val id32: String,
    internal val type: ContainerElementType,
    internal val label: String
)
