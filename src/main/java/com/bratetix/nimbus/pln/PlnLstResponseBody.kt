/*
 * Decoded list result; a missing total or list decodes as zero or empty.
 */
package com.bratetix.nimbus.pln

import kotlinx.serialization.Serializable

@Serializable
data class PlnLstResponseBody(
    val total: Int = 0,
    val list: List<PlnLstResponseEntry> = emptyList()
)
