/*
 * Holds the body of a delete-unlink reply: an action string, a string list that defaults to empty
 * when built in Kotlin without it, and a long error code.
 */
package com.bratetix.bluetooth_ultra.model.unlink

data class DeleteUnlinkResponseBody(
    var actn: String,
    var data: List<String> = emptyList(),
    var errc: Long
)
