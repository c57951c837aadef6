package com.bratetix.nimbus.eps

import kotlinx.serialization.Serializable

/**
 * Data sent by EPS HTTP API as response body
 * @property eps encrypted password
 * @property ttleps time to live of the EPS password
 */
@Serializable
data class SlkResponseBody(
    val eps: String = "",
    val ttleps: Int = 0,
)
