/*
 * Holds one zone record for kotlinx serialization: three integer ids, a description, a status and
 * a Boolean flag list.
 */
package com.bratetix.nimbus.dpcp.realtime

import kotlinx.serialization.Serializable

@Serializable
data class RtZoneResponse(
    val id: Int,
    val subId: Int,
    val zoneId: Int,
    val zoneDescr: String,
    val state: ZoneStatus,
    val assignedAreas: List<Boolean>
)
