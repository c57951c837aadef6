/*
 * Holds minutes and seconds, each with its own limits, and prints as zero-padded mm:ss. For
 * example, 5 and 7 print as 05:07.
 */
package com.bratetix.layout

import java.util.Locale

data class MyCTime(
    val minutes: Int = 0,
    val seconds: Int = 0,
    val minutesLimits: MyCLimits = MyCLimits(0, 59),
    val secondsLimits: MyCLimits = MyCLimits(0, 59),
) {
    override fun toString(): String = String.format(Locale.ROOT, "%02d:%02d", minutes, seconds)
}
