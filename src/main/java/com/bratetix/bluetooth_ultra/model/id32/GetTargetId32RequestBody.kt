/*
 * GET request body carrying one default datum; ruid, uuid and ssid start as defaults that
 * createTargetId32BleRequest overwrites.
 */
package com.bratetix.bluetooth_ultra.model.id32

import com.bratetix.bluetooth_ultra.model.LCApiBodyRequest

data class GetTargetId32RequestBody(
    override var actn: String = "GET",
    override var ruid: Long = 0L,
    override var uuid: String = "",
    override var ssid: String = "0",

    var data: List<GetTargetId32RequestDatum> = listOf(GetTargetId32RequestDatum())
) : LCApiBodyRequest
