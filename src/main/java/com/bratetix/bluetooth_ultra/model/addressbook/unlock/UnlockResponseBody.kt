/*
 * Response body holding an action code, a list of strings and a numeric errc.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.unlock

data class UnlockResponseBody(
    var actn: String,
    var data: List<String>,
    var errc: Long
)
