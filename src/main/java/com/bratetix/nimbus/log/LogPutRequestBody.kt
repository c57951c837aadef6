/*
 * Carries the five log fields that LogPutRequest wraps as its serializable request body.
 */
package com.bratetix.nimbus.log

import kotlinx.serialization.Serializable

@Serializable
data class LogPutRequestBody(
    internal val level: String,
    internal val tag: String,
    internal val message: String,
    internal val eventId: String,
    internal val groupId: String,
)
