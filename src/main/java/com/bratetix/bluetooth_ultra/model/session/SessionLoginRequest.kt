/*
 * Login request that adds a login body, new by default, to the inherited common request fields.
 */
package com.bratetix.bluetooth_ultra.model.session

import com.bratetix.bluetooth_ultra.model.LCApiRequest

data class SessionLoginRequest(
    var body: SessionLoginRequestBody = SessionLoginRequestBody()
) : LCApiRequest()
