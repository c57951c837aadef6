/*
 * Gson data class holding a single string that is serialized under the JSON key "0", empty by
 * default.
 */
package com.bratetix.bluetooth_ultra.model.challenge

import com.google.gson.annotations.SerializedName

data class RequestSignatureChallengeRequestVal(
    @SerializedName("0") var val0: String = "",
)
