/*
 * Serializable token response whose fields default to empty or zero when absent.
 */
package com.bratetix.nimbus.eps

import kotlinx.serialization.Serializable

@Serializable
data class RtkResponseBody internal constructor(
    val token: String = "",
    val ttltoken: Int = 0,
    val expirySeconds: String = ""
)
