/*
 * Entry keyed ITM_DIGEST_2 by default; Gson writes datumVal as "val", a name Kotlin reserves.
 */
package com.bratetix.bluetooth_ultra.model.challenge

import com.bratetix.bluetooth_ultra.model.ITM_DIGEST_2
import com.google.gson.annotations.SerializedName

data class RequestSignatureChallengeRequestDatum(
    var ko: Int = ITM_DIGEST_2,
    @SerializedName("val") var datumVal: RequestSignatureChallengeRequestVal = RequestSignatureChallengeRequestVal()
)
