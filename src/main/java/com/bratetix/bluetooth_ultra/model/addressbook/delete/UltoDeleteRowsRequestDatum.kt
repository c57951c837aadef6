/*
 * Pairs a table name, "vdirUsersTable" by default, with a nullable rule that defaults to an empty
 * one.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.delete

data class UltoDeleteRowsRequestDatum(

    var ko: String = "vdirUsersTable",

    var rule: UltoDeleteRowsRequestRule? = UltoDeleteRowsRequestRule()

)
