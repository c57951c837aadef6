/*
 * Pairs ko and kr with a nested value object that Gson reads from the JSON key val.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.mode

import com.google.gson.annotations.SerializedName

data class UltoAddressbookModeResponseDatum (
    var ko: String,
    var kr: Long,
    @SerializedName("val")
    var datumVal: UltoAddressbookModeResponseVal,
)
