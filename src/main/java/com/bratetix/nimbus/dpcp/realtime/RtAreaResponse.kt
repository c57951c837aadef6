/*
 * Serializable realtime response pairing an area's id and description with its AreaStatus state.
 */
package com.bratetix.nimbus.dpcp.realtime

import kotlinx.serialization.Serializable

@Serializable
data class RtAreaResponse(
    val id: Int,
    val areaDescr: String,
    val state: AreaStatus,
)
