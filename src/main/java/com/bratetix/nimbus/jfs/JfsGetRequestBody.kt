/*
 * Holds a required name and a nullable ownerAuthId, serializable with kotlinx.serialization.
 */
package com.bratetix.nimbus.jfs

import kotlinx.serialization.Serializable

@Serializable data class JfsGetRequestBody(
    internal val name: String,
    internal val ownerAuthId: String?,
)
