/*
 * Gson payload holding one string under the JSON key "0", empty unless set.
 */
package com.bratetix.bluetooth_ultra.model.challenge

import com.google.gson.annotations.SerializedName

data class SignAppChallengeRequestVal(
    @SerializedName("0") var val0: String = "",
)
