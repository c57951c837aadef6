/*
 * Implements LCApiBodyRequest with action "GET", ruid 0, empty uuid, ssid "0", and a data list
 * holding one default UltoGetRowsRequestDatum.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.get

import com.bratetix.bluetooth_ultra.model.LCApiBodyRequest

data class UltoGetRowsRequestBody (
    override var actn: String = "GET",
    override var ruid: Long = 0L,
    override var uuid: String = "",
    override var ssid: String = "0",

    var data : List<UltoGetRowsRequestDatum> = listOf(
        UltoGetRowsRequestDatum()
    )
): LCApiBodyRequest
