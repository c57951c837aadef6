/*
 * Carries an integer code and a message; both are required and can be reassigned later.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.unlock

data class UnlockResponseErr(
    var code: Int,
    var msg: String
)
