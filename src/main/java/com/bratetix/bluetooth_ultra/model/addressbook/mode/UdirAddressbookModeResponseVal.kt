/*
 * Payload of a response entry; Gson fills each field from a numeric JSON key, for example "0" into
 * accessCodeLength.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.mode

import com.google.gson.annotations.SerializedName

data class UdirAddressbookModeResponseVal (
    @SerializedName("8")
    val plantType: Int,
    @SerializedName("14")
    val cardType: Int,
    @SerializedName("16")
    val eKey: Int,
    @SerializedName("0")
    val accessCodeLength: Int,
    @SerializedName("12")
    val sorting: Int
)
