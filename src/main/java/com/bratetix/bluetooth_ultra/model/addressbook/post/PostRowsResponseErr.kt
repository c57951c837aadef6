/*
 * Holds an integer code and a message; both fields are mutable and have no defaults.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.post

data class PostRowsResponseErr(
    var code: Int,
    var msg: String
)
