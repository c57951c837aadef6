/*
 * One GET data entry pairing ko, defaulting to 400, with a rule.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.sorting

data class UdirGetSortingRequestDatum(
    var ko: Int = 400,
    var rule: UdirGetSortingRequestRule = UdirGetSortingRequestRule(),
)
