/*
 * Builds a sorting POST body: the inherited LCApiBodyRequest fields default to action "POST" and
 * ssid "0", segn and comp start null, and entries are added to data.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.sorting

import com.bratetix.bluetooth_ultra.model.LCApiBodyRequest

data class UdirPostSortingRequestBody(
    override var actn: String = "POST",
    override var ruid: Long = 0L,
    override var uuid: String = "",
    override var ssid: String = "0",
    var segn: Int? = null,
    var comp: Boolean? = null,
    var data: MutableList<UdirPostSortingRequestDatum> = mutableListOf()
) : LCApiBodyRequest
