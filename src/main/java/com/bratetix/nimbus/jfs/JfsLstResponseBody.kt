/*
 * Serializable list payload; both fields have defaults, so keys absent from input decode as zero
 * and an empty list.
 */
package com.bratetix.nimbus.jfs

import kotlinx.serialization.Serializable

@Serializable
data class JfsLstResponseBody(
    val totalWithoutFilters: Int = 0,
    val entries: List<JfsLstResponseEntry> = listOf()
)
