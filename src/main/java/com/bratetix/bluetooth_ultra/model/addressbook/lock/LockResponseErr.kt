/*
 * Carries an integer code and a message; data class equality compares both fields.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.lock

data class LockResponseErr(
    var code: Int,
    var msg: String
)
