/*
 * Serializable request body for a zone command carrying one ZoneActionType, which
 * kotlinx.serialization encodes by constant name by default.
 */
package com.bratetix.nimbus.dpcp.command

import kotlinx.serialization.Serializable

@Serializable
internal data class ZoneCommandRequest(
    internal val action: ZoneActionType
)
