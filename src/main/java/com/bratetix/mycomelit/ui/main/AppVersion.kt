/*
 * Checks whether a "major.minor" version lies within an inclusive [min; max] range. Only the first
 * two dot-separated parts of each string are parsed. Missing parts of a bound fall back to fixed
 * numbers, and a null max acts as 1000.1000.
 */
package com.bratetix.mycomelit.ui.main

// versions: [min; max]
class AppVersion(private val currentVersion: String, private val minVersion: String, private val maxVersion: String?) {

    private val currentMajor = currentVersion.split('.')[0].toInt()
    private val currentMinor = currentVersion.split('.')[1].toInt()

    private val minMajor = minVersion.split('.').getOrElse(0) { "1" }.toInt()
    private val minMinor = minVersion.split('.').getOrElse(1) { "3" }.toInt()

    private val maxMajor = maxVersion?.split('.')?.getOrElse(0) { "1000" }?.toInt() ?: 1000
    private val maxMinor = maxVersion?.split('.')?.getOrElse(1) { "1000" }?.toInt() ?: 1000

    fun inRange(): Boolean {
        // Majors are compared first, and minors only when majors are equal: current 1.3 with min
        // 1.3 and a null max passes both checks.
        return ((currentMajor > minMajor || (currentMajor == minMajor && currentMinor >= minMinor)) &&
                (currentMajor < maxMajor || (currentMajor == maxMajor && currentMinor <= maxMinor)))
    }
}
