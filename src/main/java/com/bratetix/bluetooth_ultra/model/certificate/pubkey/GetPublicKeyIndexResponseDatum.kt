/*
 * One reply entry; SerializedName maps the JSON key val onto datumVal, since val is a Kotlin
 * keyword.
 */
package com.bratetix.bluetooth_ultra.model.certificate.pubkey

import com.google.gson.annotations.SerializedName

data class GetPublicKeyIndexResponseDatum(
    var ko: Int,
    var kr: Int,

    @SerializedName("val")
    var datumVal: GetPublicKeyIndexResponseVal
)
