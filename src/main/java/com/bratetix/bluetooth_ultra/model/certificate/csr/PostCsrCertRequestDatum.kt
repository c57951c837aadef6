/*
 * One data entry: the key ko defaults to ITM_APP_CSR, and Gson writes datumVal under the JSON name
 * "val".
 */
package com.bratetix.bluetooth_ultra.model.certificate.csr

import com.bratetix.bluetooth_ultra.model.ITM_APP_CSR
import com.google.gson.annotations.SerializedName

data class PostCsrCertRequestDatum(
    var ko: Int = ITM_APP_CSR,
    @SerializedName("val")
    var datumVal: PostCsrCertRequestVal = PostCsrCertRequestVal(),
)
