/*
 * Serializable filter holding a match value plus regex and case-insensitivity flags.
 */
package com.bratetix.nimbus.jfs

import kotlinx.serialization.Serializable

@Serializable
data class Filter(
    internal val value: String,
    internal val regex: Boolean,
    internal val caseInsensitive: Boolean,
)
