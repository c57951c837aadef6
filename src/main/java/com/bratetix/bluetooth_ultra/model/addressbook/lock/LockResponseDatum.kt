/*
 * Models one entry in a lock reply body's data list, holding a single lockId string.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.lock

data class LockResponseDatum(
    var lockId: String
)
