/*
 * Carries the header fields that LCApiBodyRequest requires, plus a mutable list of row-deletion
 * entries.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.delete

import com.bratetix.bluetooth_ultra.model.LCApiBodyRequest

/**
 * actn defaults to "DEL", and the default empty data list holds no entries.
 */
data class UltoDeleteRowsRequestBody(

    override var actn: String = "DEL",

    override var ruid: Long = 0L,

    override var uuid: String = "",

    override var ssid: String = "0",

    var data: MutableList<UltoDeleteRowsRequestDatum> = mutableListOf()

) : LCApiBodyRequest
