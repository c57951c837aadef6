/*
 * Holds eight fault flags reported together; all are required for deserialization, as none has a
 * default.
 */
package com.bratetix.nimbus.dpcp.realtime

import kotlinx.serialization.Serializable

@Serializable
data class AnomaliesStatus(
    val mainsFailure: Boolean,
    val lowBattery: Boolean,
    val batteryFault: Boolean,
    val phoneLineFault: Boolean,
    val gsmFault: Boolean,
    val ipFault: Boolean,
    val busFault: Boolean,
    val fuseFault: Boolean
)
