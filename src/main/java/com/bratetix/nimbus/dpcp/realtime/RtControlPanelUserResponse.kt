/*
 * Holds a numeric id and a name as a kotlinx-serializable value with fields id and name.
 */
package com.bratetix.nimbus.dpcp.realtime

import kotlinx.serialization.Serializable

@Serializable
data class RtControlPanelUserResponse(
    val id: Int,
    val name: String,
)
