/*
 * Request entry pairing the table name in ko with the column-list rule to apply.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.get

data class UltoGetRowsRequestDatum(
    var ko: String = "vdirUsersTable",
    var rule: UltoGetRowsRequestRule = UltoGetRowsRequestRule()
)
