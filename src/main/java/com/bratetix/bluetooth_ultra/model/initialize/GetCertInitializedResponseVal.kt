/*
 * A value object whose JSON key "0" is not a Kotlin name, so Gson maps it to val0.
 */
package com.bratetix.bluetooth_ultra.model.initialize

import com.google.gson.annotations.SerializedName

data class GetCertInitializedResponseVal (
    @SerializedName("0") var val0: String
)
