/*
 * Holds a height and width as integers, each defaulting to 64.
 */
package com.bratetix.layout

data class MyCDimensions(
    val height: Int = 64,
    val width: Int = 64,
)
