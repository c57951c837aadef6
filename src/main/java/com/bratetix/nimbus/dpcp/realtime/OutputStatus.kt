/*
 * Holds eight independent status flags for an output; none has a default, so decoding requires
 * every flag.
 */
package com.bratetix.nimbus.dpcp.realtime

import kotlinx.serialization.Serializable

@Serializable
data class OutputStatus(
    val active: Boolean,
    val absent: Boolean,
    val isolated: Boolean,
    val fault: Boolean,
    val tamper: Boolean,
    val lowBattery: Boolean,
    val supervision: Boolean,
    val stored: Boolean
)
