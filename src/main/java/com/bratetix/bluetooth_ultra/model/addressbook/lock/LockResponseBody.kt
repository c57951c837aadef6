/*
 * Models a lock reply body with an action name, a list of result entries and a numeric errc.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.lock

data class LockResponseBody(
    var actn: String,
    var data: List<LockResponseDatum>,
    var errc: Long
)
