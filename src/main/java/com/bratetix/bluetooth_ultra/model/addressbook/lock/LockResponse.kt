/*
 * Models a full lock reply with ver and ruid fields, an error part and a body.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.lock

data class LockResponse(
    var ver: Int,
    var ruid: Int,
    var err: LockResponseErr,
    var body: LockResponseBody
)
