/*
 * Serializable record of an RFID key's id, name, color and linked user id.
 */
package com.bratetix.nimbus.dpcp.realtime

import kotlinx.serialization.Serializable

@Serializable
data class RtRfidKeyResponse(
    val id: Int,
    val name: String,
    val color: RfidKeyColor,
    val userId: Int
)
