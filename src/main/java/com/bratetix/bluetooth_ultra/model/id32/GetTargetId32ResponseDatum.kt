/*
 * Response entry; Gson reads the JSON key "val" into datumVal, since val is a Kotlin keyword.
 */
package com.bratetix.bluetooth_ultra.model.id32

import com.google.gson.annotations.SerializedName

data class GetTargetId32ResponseDatum (
    var ko: String,
    var kr: Long,

    @SerializedName("val")
    var datumVal: GetTargetId32ResponseVal
)
