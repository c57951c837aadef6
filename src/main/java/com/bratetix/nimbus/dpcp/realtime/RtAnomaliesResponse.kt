/*
 * Serializable wrapper holding the single anomalies state that getAnomalies returns.
 */
package com.bratetix.nimbus.dpcp.realtime

import kotlinx.serialization.Serializable

@Serializable
public data class RtAnomaliesResponse(
    val state: AnomaliesStatus,
)
