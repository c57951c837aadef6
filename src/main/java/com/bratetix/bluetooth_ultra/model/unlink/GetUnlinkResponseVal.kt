/*
 * Holds an item's value; @SerializedName binds the JSON key "0", which is not a legal Kotlin
 * identifier, to val0.
 */
package com.bratetix.bluetooth_ultra.model.unlink

import com.google.gson.annotations.SerializedName

data class GetUnlinkResponseVal(@SerializedName("0") var val0: String)
