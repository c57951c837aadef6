/*
 * Delete-unlink reply holding a version, request id, error and body.
 */
package com.bratetix.bluetooth_ultra.model.unlink

data class DeleteUnlinkResponse(
    var ver: Int,
    var ruid: Int,
    var err: DeleteUnlinkResponseErr,
    var body: DeleteUnlinkResponseBody
) {
}
