/*
 * Two strings that Gson writes under the JSON keys "0" and "1".
 */
package com.bratetix.bluetooth_ultra.model.certificate.csr

import com.google.gson.annotations.SerializedName

data class PostCsrCertRequestVal(
    @SerializedName("0")
    var val0: String = "",
    @SerializedName("1")
    var val1: String = "",
)
