/*
 * Gson writes uuid and kr, both Long here, under the JSON keys "0" and "1".
 */
package com.bratetix.bluetooth_ultra.model.addressbook.sorting

import com.google.gson.annotations.SerializedName

data class UdirPostSortingRequestVal(
    @SerializedName("0")
    val uuid: Long,
    @SerializedName("1")
    val kr: Long
)
