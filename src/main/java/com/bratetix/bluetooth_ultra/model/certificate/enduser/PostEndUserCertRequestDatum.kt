/*
 * One data entry tagged with the item code ITM_EUCR, whose value Gson writes under the JSON key
 * "val".
 */
package com.bratetix.bluetooth_ultra.model.certificate.enduser

import com.bratetix.bluetooth_ultra.model.ITM_EUCR
import com.google.gson.annotations.SerializedName

data class PostEndUserCertRequestDatum(
    var ko: Int = ITM_EUCR,
    @SerializedName("val") var datumVal: PostEndUserCertRequestVal = PostEndUserCertRequestVal()
)
