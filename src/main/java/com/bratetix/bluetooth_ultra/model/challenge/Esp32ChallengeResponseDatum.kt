/*
 * One returned item; Gson maps the JSON key "val" to datumVal, because val is a Kotlin keyword.
 */
package com.bratetix.bluetooth_ultra.model.challenge

import com.google.gson.annotations.SerializedName

data class Esp32ChallengeResponseDatum(
    var ko: String,
    var kr: Int = 0,
    @SerializedName("val")
    var datumVal: Esp32ChallengeResponseVal
)
