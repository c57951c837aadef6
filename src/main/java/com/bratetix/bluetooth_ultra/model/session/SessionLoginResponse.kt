/*
 * Login reply holding a version number, ruid, error object and body.
 */
package com.bratetix.bluetooth_ultra.model.session

data class SessionLoginResponse(
    var ver: Int,
    var ruid: Int,
    var err: SessionLoginResponseErr,
    var body: SessionLoginResponseBody,
)
