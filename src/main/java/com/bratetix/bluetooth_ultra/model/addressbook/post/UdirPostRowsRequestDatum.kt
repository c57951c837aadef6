/*
 * One Udir row to post; Gson writes datumVal under the JSON key "val", and kr defaults to NEW_ROW.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.post

import com.bratetix.bluetooth_ultra.NEW_ROW
import com.google.gson.annotations.SerializedName

data class UdirPostRowsRequestDatum(
        var ko: Int = 4,
        var kr: Long = NEW_ROW,
        @SerializedName(value = "val")
        var datumVal: UdirPostRowsRequestVal
)
