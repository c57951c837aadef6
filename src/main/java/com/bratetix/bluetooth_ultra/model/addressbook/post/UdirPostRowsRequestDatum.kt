package com.bratetix.bluetooth_ultra.model.addressbook.post

import com.google.gson.annotations.SerializedName

data class UdirPostRowsRequestDatum(
        var ko: Int = 4,
        var kr: Long = 4294967295,
        @SerializedName(value = "val")
        var datumVal: UdirPostRowsRequestVal
)
