/*
 * Top-level reply shape with ver, ruid, err and body, none optional.
 */
package com.bratetix.bluetooth_ultra.model.challenge

data class Esp32ChallengeResponse(
    var ver: Int,
    var ruid: Int,
    var err: Esp32ChallengeResponseErr,
    var body: Esp32ChallengeResponseBody
)
