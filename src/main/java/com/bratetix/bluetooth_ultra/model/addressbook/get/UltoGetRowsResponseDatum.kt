/*
 * One returned row, holding ko and kr identifiers plus its field values.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.get

import com.google.gson.annotations.SerializedName

data class UltoGetRowsResponseDatum(
    var ko: String,
    var kr: Long,
    @SerializedName("val")
    var datumVal: UltoGetRowsResponseVal
)
