/*
 * One returned row; Gson fills datumVal from the JSON key "val", which is a Kotlin keyword.
 */
package com.bratetix.bluetooth_ultra.model.dirmode

import com.google.gson.annotations.SerializedName

data class GetDirModeResponseDatum(

        var  ko: String,

        var  kr: Long,

        @SerializedName("val")
        var  datumVal: GetDirModeResponseVal

)
