/*
 * Serializable realtime camera record holding an id, description, an assignedAreas Boolean list,
 * an Agent and agentId.
 */
package com.bratetix.nimbus.dpcp.realtime

import kotlinx.serialization.Serializable

@Serializable
data class RtCameraResponse(
    val id: Int,
    val description: String,
    val assignedAreas: List<Boolean>,
    val agent: Agent,
    val agentId: Int
)
