/*
 * One delete entry: ko defaults to 4, and a null rule carries no row list.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.delete

data class UdirDeleteRowsRequestDatum(
    var ko: Int = 4,
    var rule: UdirDeleteRowsRequestRule? = null
)
