/*
 * Reply body carrying the returned rows and an error code.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.get

data class UltoGetRowsResponseBody(
    var actn: String,
    var data: List<UltoGetRowsResponseDatum>,
    var errc: Long,
    var segn: Long? = -1,
    var comp: Boolean? = true
)
