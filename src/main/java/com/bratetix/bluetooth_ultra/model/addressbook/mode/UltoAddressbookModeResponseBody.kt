/*
 * In constructor calls, segn and comp default to -1 and true when left out.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.mode

data class UltoAddressbookModeResponseBody (
    var actn: String,
    var data: List<UltoAddressbookModeResponseDatum>,
    var errc: Long,
    var segn: Long? = -1,
    var comp: Boolean? = true,
)
