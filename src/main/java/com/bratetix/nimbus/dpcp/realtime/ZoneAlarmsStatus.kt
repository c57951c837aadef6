/*
 * Serializable alarm and alarm-memory flags, together with the zones value as an Int.
 */
package com.bratetix.nimbus.dpcp.realtime

import kotlinx.serialization.Serializable

@Serializable
data class ZoneAlarmsStatus(
    val alarm: Boolean,
    val alarmMemory: Boolean,
    val zones: Int
)
