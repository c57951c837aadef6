/*
 * Reply value whose JSON key "0" cannot be a Kotlin name, so it maps onto val0.
 */
package com.bratetix.bluetooth_ultra.model.certificate.pubkey

import com.google.gson.annotations.SerializedName

data class GetPublicKeyIndexResponseVal(
    @SerializedName("0")
    var val0: String,
)
