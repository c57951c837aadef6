/*
 * Response entry holding ko, kr and a payload that Gson maps from the "val" key.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.mode

import com.google.gson.annotations.SerializedName

data class UdirAddressbookModeResponseDatum(
    var ko : String,
    var kr: Long,
    @SerializedName("val")
    var datumVal: UdirAddressbookModeResponseVal
)
