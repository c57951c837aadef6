package com.bratetix.nimbus.eps

import kotlinx.serialization.Serializable

/**
 * Data sent to EPS HTTP API in POST request body
 * @property service service id
 * @property version protocol version
 */
@Serializable
data class SlkRequestBody(
    internal val service: String,
    internal val version: String,
)
