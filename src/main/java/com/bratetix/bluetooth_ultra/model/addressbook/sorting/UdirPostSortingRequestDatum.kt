/*
 * One sorting POST entry: ko defaults to 400 and kr to NEW_ROW, and its value is written under the
 * JSON key "val".
 */
package com.bratetix.bluetooth_ultra.model.addressbook.sorting

import com.bratetix.bluetooth_ultra.NEW_ROW
import com.google.gson.annotations.SerializedName

data class UdirPostSortingRequestDatum(
    var ko: Int = 400,
    var kr: Long = NEW_ROW,
    @SerializedName("val")
    var datumVal: UdirPostSortingRequestVal
)
