/*
 * Holds a post-rows request body whose defaults are action "POST", ruid 0, ssid "0" and an empty
 * data list.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.post

import com.bratetix.bluetooth_ultra.model.LCApiBodyRequest

/**
 * The properties are vars, so callers can fill them after default construction.
 */
data class UltoPostRowsRequestBody(
    override var actn: String = "POST",
    override var ruid: Long = 0,
    override var uuid: String = "",
    override var ssid: String = "0",
    var data: MutableList<UltoPostRowsRequestDatum> = mutableListOf()
) : LCApiBodyRequest
