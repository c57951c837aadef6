/*
 * One returned item; Gson maps the JSON key "val", a Kotlin keyword, onto datumVal.
 */
package com.bratetix.bluetooth_ultra.model.initialize

import com.google.gson.annotations.SerializedName

data class GetCertInitializedResponseDatum (
    var ko: String,
    var kr: Long,
    @SerializedName("val") var datumVal: GetCertInitializedResponseVal
)
