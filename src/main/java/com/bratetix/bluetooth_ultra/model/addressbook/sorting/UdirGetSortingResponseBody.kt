/*
 * Reply body with action, data entries and error code; segn and comp are nullable, defaulting to
 * -1 and true.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.sorting

data class UdirGetSortingResponseBody(
    var actn: String,
    var data: List<UdirGetSortingResponseDatum>,
    var errc: Long,
    var segn: Long? = -1,
    var comp: Boolean? = true,
)
