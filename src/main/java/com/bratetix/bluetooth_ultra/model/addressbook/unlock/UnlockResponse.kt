/*
 * Response shape with version, request id, error and body; no field has a default.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.unlock

data class UnlockResponse(
    var ver: Int,
    var ruid: Int,
    var err: UnlockResponseErr,
    var body: UnlockResponseBody,
)
