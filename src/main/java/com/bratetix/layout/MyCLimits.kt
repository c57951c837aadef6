/*
 * Pairs an integer minimum and maximum as one immutable value compared by content.
 */
package com.bratetix.layout

data class MyCLimits(val min: Int, val max: Int)
