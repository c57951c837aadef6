/*
 * Rule whose item list defaults to the two values 0 and 1.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.sorting

data class UdirGetSortingRequestRule(
    var item: List<Int> = listOf(0, 1),
)
