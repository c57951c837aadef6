/*
 * Logout reply holding a version, request id, error and body.
 */
package com.bratetix.bluetooth_ultra.model.session

data class SessionLogoutResponse(
    var ver: Int,
    var ruid: Int,
    var err: SessionLogoutResponseErr,
    var body: SessionLogoutResponseBody
) {
}
