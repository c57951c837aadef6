/*
 * Pairs an integer id with a SabotagesStatus as a kotlinx-serializable value, so SabotagesStatus
 * must itself be serializable.
 */
package com.bratetix.nimbus.dpcp.realtime

import kotlinx.serialization.Serializable

@Serializable
data class RtSabotagesResponse(val id: Int, val state: SabotagesStatus)
