/*
 * Serializable pairing of a zone's numeric id with its alarm status.
 */
package com.bratetix.nimbus.dpcp.realtime

import kotlinx.serialization.Serializable

@Serializable
data class RtZoneAlarmsResponse(
	val id: Int,
	val state: ZoneAlarmsStatus
)
