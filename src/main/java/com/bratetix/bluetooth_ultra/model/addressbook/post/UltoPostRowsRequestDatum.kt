/*
 * Models one row entry of a rows POST request, with its column values nested as an
 * UltoPostRowsRequestVal under the JSON key "val".
 */
package com.bratetix.bluetooth_ultra.model.addressbook.post

import com.bratetix.bluetooth_ultra.NEW_ROW
import com.google.gson.annotations.SerializedName

/**
 * By default kr is NEW_ROW, while coords, orderElement and visible start out null.
 */
data class UltoPostRowsRequestDatum (
        var ko:String = "vdirUsersTable",
        var kr: Long = NEW_ROW,
        @SerializedName("val") var datumVal: UltoPostRowsRequestVal = UltoPostRowsRequestVal(),
        var coords: String? = null,
        var orderElement: Int? = null,
        var visible: Boolean? = null,
)
