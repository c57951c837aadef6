/*
 * Serializable snapshot of one area's flags: armed, armedP1, armedP2, alarm, alarm memory and not
 * ready.
 */
package com.bratetix.nimbus.dpcp.realtime

import kotlinx.serialization.Serializable

@Serializable
data class AreaStatus(
    val armed: Boolean,
    val armedP1: Boolean,
    val armedP2: Boolean,
    val alarm: Boolean,
    val alarmMemory: Boolean,
    val notReady: Boolean
)
