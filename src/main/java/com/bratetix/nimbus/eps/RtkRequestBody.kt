/*
 * Request body holding only an optional user agent, null by default.
 */
package com.bratetix.nimbus.eps

import kotlinx.serialization.Serializable

@Serializable
data class RtkRequestBody(
    internal val userAgent: UserAgent? = null,
)
