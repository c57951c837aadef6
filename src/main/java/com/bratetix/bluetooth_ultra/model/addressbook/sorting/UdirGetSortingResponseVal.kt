/*
 * Gson fills uuid and kr from the value's JSON keys "0" and "1".
 */
package com.bratetix.bluetooth_ultra.model.addressbook.sorting

import com.google.gson.annotations.SerializedName

data class UdirGetSortingResponseVal(
    @SerializedName("0")
    val uuid: Long,
    @SerializedName("1")
    val kr: String
)
