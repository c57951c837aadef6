/*
 * Serializable request body pairing a user id with that user's account role.
 */
package com.bratetix.nimbus.dpcp.command

import kotlinx.serialization.Serializable

@Serializable
public data class PinCommandRequest(
    internal val userId: Int,
    internal val role: UserAccountType
)
