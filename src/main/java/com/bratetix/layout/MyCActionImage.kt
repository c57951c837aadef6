/*
 * Pairs an image resource id and optional dimensions with an action callback.
 */
package com.bratetix.layout

data class MyCActionImage(
    val resId: Int,
    val contentDescription: String?,
    val dimensions: MyCDimensions? = null,
    val action: () -> Unit,
)
