/*
 * Pairs an active count with an optional total that defaults to null.
 */
package com.bratetix.layout

data class MyCCounter(
    val active: Int,
    val total: Int? = null
)
