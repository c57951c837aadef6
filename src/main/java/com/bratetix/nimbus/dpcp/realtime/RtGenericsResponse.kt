/*
 * Pairs a numeric id with a GenericsStatus state as a kotlinx-serializable value, so
 * GenericsStatus needs a serializer too.
 */
package com.bratetix.nimbus.dpcp.realtime

import kotlinx.serialization.Serializable

@Serializable
data class RtGenericsResponse(
    val id: Int,
    val state: GenericsStatus,
)
