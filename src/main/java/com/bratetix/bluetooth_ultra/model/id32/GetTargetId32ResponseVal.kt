/*
 * Value holder; Gson fills val0 from the JSON key "0".
 */
package com.bratetix.bluetooth_ultra.model.id32

import com.google.gson.annotations.SerializedName

data class GetTargetId32ResponseVal (
    @SerializedName("0")
    var val0: String
)
