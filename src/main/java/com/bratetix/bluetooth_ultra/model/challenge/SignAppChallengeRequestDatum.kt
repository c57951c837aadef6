/*
 * One request datum whose ko defaults to ITM_DIGEST_1 and whose payload Gson reads and writes
 * under the JSON key "val".
 */
package com.bratetix.bluetooth_ultra.model.challenge

import com.bratetix.bluetooth_ultra.model.ITM_DIGEST_1
import com.google.gson.annotations.SerializedName

data class SignAppChallengeRequestDatum(
    var ko: Int = ITM_DIGEST_1,
    @SerializedName("val") var datumVal: SignAppChallengeRequestVal = SignAppChallengeRequestVal(),
)
