/*
 * Top-level reply holding the ver and ruid numbers, an error block and the body with the rows.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.get

data class UltoGetRowsResponse(
    var ver: Int,
    var ruid: Int,
    var err: UltoGetRowsResponseErr,
    var body: UltoGetRowsResponseBody
)
