/*
 * Delete-unlink request body for LCApiBodyRequest; by default the action is "DEL", ruid is 0, ssid
 * is "0" and the datum list is empty but mutable.
 */
package com.bratetix.bluetooth_ultra.model.unlink

import com.bratetix.bluetooth_ultra.model.LCApiBodyRequest

data class DeleteUnlinkRequestBody(
    override var actn: String = "DEL",
    override var ruid: Long = 0,
    override var uuid: String = "",
    override var ssid: String = "0",
    var data: MutableList<DeleteUnlinkRequestDatum> = ArrayList()
) : LCApiBodyRequest
