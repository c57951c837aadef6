/*
 * Data entry naming one lock by id, empty by default.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.unlock

data class UnlockRequestDatum(
    var lockId :String = ""
)
