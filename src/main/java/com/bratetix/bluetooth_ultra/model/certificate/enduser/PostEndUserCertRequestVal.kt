/*
 * Holds the certificate string, which Gson writes under the JSON key "0".
 */
package com.bratetix.bluetooth_ultra.model.certificate.enduser

import com.google.gson.annotations.SerializedName

data class PostEndUserCertRequestVal(
    @SerializedName("0") var val0: String = ""
)
