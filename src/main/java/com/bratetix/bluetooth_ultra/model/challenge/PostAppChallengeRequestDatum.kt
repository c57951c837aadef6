/*
 * Pairs key ITM_RAND_APP with a value object; Gson writes datumVal under "val", a name Kotlin
 * reserves.
 */
package com.bratetix.bluetooth_ultra.model.challenge

import com.bratetix.bluetooth_ultra.model.ITM_RAND_APP
import com.google.gson.annotations.SerializedName

data class PostAppChallengeRequestDatum(
    var ko: Int = ITM_RAND_APP,
    @SerializedName("val") var datumVal: Esp32ChallengeResponseVal = Esp32ChallengeResponseVal()
)
