/*
 * Describes one returned item; @SerializedName maps the JSON key "val", a Kotlin keyword, onto
 * datumVal.
 */
package com.bratetix.bluetooth_ultra.model.unlink

import com.google.gson.annotations.SerializedName

data class GetUnlinkResponseDatum(var ko: String, var kr: Long, @SerializedName("val") var datumVal: GetUnlinkResponseVal)
