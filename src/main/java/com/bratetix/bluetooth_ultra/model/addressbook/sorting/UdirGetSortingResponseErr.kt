/*
 * Carries the error code and message of a sorting response.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.sorting

data class UdirGetSortingResponseErr(
    var code: Int,
    var msg: String
)
