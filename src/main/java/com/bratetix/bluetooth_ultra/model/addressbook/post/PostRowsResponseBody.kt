/*
 * Body of a rows-post reply, carrying actn, uuid, data strings and errc.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.post

data class PostRowsResponseBody(
    var actn : String,
    var uuid: String,
    var data : List<String> = listOf(),
    var errc: Long
)
