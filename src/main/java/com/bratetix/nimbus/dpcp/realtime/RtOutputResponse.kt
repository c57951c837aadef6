/*
 * Serializable record pairing an output's ids and description with its current OutputStatus.
 */
package com.bratetix.nimbus.dpcp.realtime

import kotlinx.serialization.Serializable

@Serializable
data class RtOutputResponse(
    val id: Int,
    val outputId: Int,
    val outputDescr: String,
    val state: OutputStatus
)
