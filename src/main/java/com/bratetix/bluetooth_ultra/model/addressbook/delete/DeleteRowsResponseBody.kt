/*
 * Body of a delete-rows reply: the action, a list of data strings that defaults to empty, and an
 * error code.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.delete

data class DeleteRowsResponseBody(
    var actn: String,
    var data: List<String> = listOf(),
    var errc: Long
)
