/*
 * Maps initialization status names to cumulative bit values, e.g. challenge_1 is 1+2+4 = 7, and
 * converts a Boolean to 1 or 0.
 */
package com.bratetix.bluetooth_ultra.manager

//region Logging
private const val TAG = "UltraBleManager"
//endregion

//region Integration Configuration
private const val DEBUG = true
//endregion

internal val initStatusMap = hashMapOf<String, Int>(
    "unregistered" to 0,
    "registered" to 1,
    "end_user_certificate" to 1 + 2,
    "challenge_1" to 1 + 2 + 4,
    "authenticated" to 1 + 2 + 4 + 8 + 16,
)

fun Boolean.toInt(): Int {
    return if (this) 1 else 0
}
