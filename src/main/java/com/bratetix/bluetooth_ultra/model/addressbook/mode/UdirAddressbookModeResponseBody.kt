/*
 * Reply body with data entries and errc; segn defaults to -1, comp to true.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.mode

data class UdirAddressbookModeResponseBody(
    var actn: String,
    var data: List<UdirAddressbookModeResponseDatum>,
    var errc: Long,
    var segn: Long? = -1,
    var comp: Boolean? = true
)
