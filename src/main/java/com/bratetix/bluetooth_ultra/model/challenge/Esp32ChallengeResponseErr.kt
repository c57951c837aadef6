/*
 * Carries an integer code and a message; both are var and required at construction.
 */
package com.bratetix.bluetooth_ultra.model.challenge

data class Esp32ChallengeResponseErr(
    var code: Int,
    var msg: String
)
