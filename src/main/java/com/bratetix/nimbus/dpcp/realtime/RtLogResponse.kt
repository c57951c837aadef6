/*
 * Holds one realtime log record as a plain serializable value, with every field required when
 * decoding.
 */
package com.bratetix.nimbus.dpcp.realtime

import kotlinx.serialization.Serializable

/**
 * EventType, EventAction and MaskType must each have a serializer for this annotation to compile.
 */
@Serializable
data class RtLogResponse(
    val id: Int,
    val uniqueId: Int,
    val logEventType: EventType,
    val logEventCode: String,
    val logEventAction: EventAction,
    val logTime: Int,
    val logMaskType: MaskType,
    val logMask: Int,
    val logAgent: Int,
    val logAgentId: Int,
    val msg: String
)
