/*
 * Holds an integer code and a message; both are var, so holders may reassign them.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.delete

data class DeleteRowsResponseErr(
    var code: Int,
    var msg: String
)
