/*
 * Serializable user account record; id, status and role are required, while the other four fields
 * may be null.
 */
package com.bratetix.nimbus.dpcp.realtime

import kotlinx.serialization.Serializable

@Serializable
data class RtUserAccountResponse(
	val id: Int,
	val state: UserAccountStatus,
	val role: UserAccountRole,
	val email: String?,
	val areas: List<Boolean>?,
	val isOwner: Boolean?,
	val pin: String?,
)
