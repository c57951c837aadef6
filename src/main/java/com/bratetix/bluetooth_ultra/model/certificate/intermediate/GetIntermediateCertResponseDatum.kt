/*
 * One response entry; the JSON key val, a Kotlin keyword, is read into datumVal through
 * SerializedName.
 */
package com.bratetix.bluetooth_ultra.model.certificate.intermediate

import com.google.gson.annotations.SerializedName

data class GetIntermediateCertResponseDatum(
    var ko: Int,
    var kr: Int,
    @SerializedName("val")
    var datumVal: GetIntermediateCertResponseVal
)
