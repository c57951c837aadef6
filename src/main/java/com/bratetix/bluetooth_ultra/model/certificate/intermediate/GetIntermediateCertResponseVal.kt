/*
 * Value object; Gson maps the JSON key "0" to val0.
 */
package com.bratetix.bluetooth_ultra.model.certificate.intermediate

import com.google.gson.annotations.SerializedName

data class GetIntermediateCertResponseVal(
    @SerializedName("0")
    var val0: String
)
