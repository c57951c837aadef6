/*
 * Wraps the string found under the JSON field "0", which Gson reads into val0.
 */
package com.bratetix.bluetooth_ultra.model.certificate.pubkey

import com.google.gson.annotations.SerializedName

data class GetPublicKeyResponseVal(
    @SerializedName("0") var val0: String
)
