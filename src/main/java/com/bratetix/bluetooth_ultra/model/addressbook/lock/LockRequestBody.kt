/*
 * Carries the lock request payload for LCApiBodyRequest, with actn defaulting to "LOCK", ssid to
 * "0", ruid to 0 and the data strings to an empty list.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.lock

import com.bratetix.bluetooth_ultra.model.LCApiBodyRequest

data class LockRequestBody(
    override var actn: String = "LOCK",
    override var ruid: Long = 0,
    override var uuid: String = "",
    override var ssid: String = "0",
    var data: List<String> = emptyList()
) : LCApiBodyRequest
