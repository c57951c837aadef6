/*
 * Reply body carrying the action, the returned items and a numeric errc.
 */
package com.bratetix.bluetooth_ultra.model.challenge

data class Esp32ChallengeResponseBody(
    var actn: String,
    var data: List<Esp32ChallengeResponseDatum>,
    var errc: Long
)
