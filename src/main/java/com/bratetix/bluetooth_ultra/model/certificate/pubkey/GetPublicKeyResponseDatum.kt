/*
 * One reply entry; Gson binds the JSON field "val" to datumVal through @SerializedName.
 */
package com.bratetix.bluetooth_ultra.model.certificate.pubkey

import com.google.gson.annotations.SerializedName

data class GetPublicKeyResponseDatum(
    var ko:Int,
    var kr:Int,
    @SerializedName("val") var datumVal: GetPublicKeyResponseVal
)
