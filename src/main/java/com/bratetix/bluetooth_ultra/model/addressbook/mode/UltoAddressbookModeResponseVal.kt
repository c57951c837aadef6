/*
 * Gson fills these four read-only properties from the JSON keys named in each SerializedName, not
 * from the Kotlin property names.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.mode

import com.google.gson.annotations.SerializedName

data class UltoAddressbookModeResponseVal (
    @SerializedName("nameDirMode")
    val plantType: Int,
    @SerializedName("enRfidDevice")
    val eKey: Int,
    @SerializedName("userPasswordLength")
    val accessCodeLength: Int,
    @SerializedName("enableCustomSortMode")
    val sorting: Boolean,
)
