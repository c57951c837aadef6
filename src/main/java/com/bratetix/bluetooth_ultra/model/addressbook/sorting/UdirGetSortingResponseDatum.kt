/*
 * One Gson-decoded entry of a sorting response; its nested object comes from the JSON key "val".
 */
package com.bratetix.bluetooth_ultra.model.addressbook.sorting

import com.google.gson.annotations.SerializedName

data class UdirGetSortingResponseDatum(
    var ko: String,
    var kr: Long,
    @SerializedName("val")
    var datumVal: UdirGetSortingResponseVal
)
