/*
 * Serializable request body with the same user-id-and-role fields as PinCommandRequest.
 */
package com.bratetix.nimbus.dpcp.command

import kotlinx.serialization.Serializable

@Serializable
public data class RemoveUserAccountCommandRequest(
    internal val userId: Int,
    internal val role: UserAccountType
)
