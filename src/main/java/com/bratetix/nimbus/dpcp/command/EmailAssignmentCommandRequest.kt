/*
 * Serializable request body pairing a PIN with the user account role to assign.
 */
package com.bratetix.nimbus.dpcp.command

import kotlinx.serialization.Serializable

@Serializable
internal data class EmailAssignmentCommandRequest(
    internal val pin: String,
    internal val role: UserAccountType,
)
