/*
 * Serializable request data for adding a container element; only elementUuid and id32 may be null.
 */
package com.bratetix.nimbus.tree

import kotlinx.serialization.Serializable

@Serializable
data class AddElementContainerRequest(
    internal val elementUuid: String?,
    internal val id32: String?,
    internal val type: ContainerElementType,
    internal val label: String,
    internal val siteAuthenticationId: String,
)
