/*
 * Holds the value under the JSON key "0", which is not a valid Kotlin name.
 */
package com.bratetix.bluetooth_ultra.model.challenge

import com.google.gson.annotations.SerializedName

data class Esp32ChallengeResponseVal(
    @SerializedName("0")
    var val0: String = ""
)
