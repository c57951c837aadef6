/*
 * Wraps a session logout request as a BleRequest and keeps its own type.
 */
package com.bratetix.bluetooth_ultra.model

import com.bratetix.bluetooth_ultra.model.session.SessionLogoutRequest

data class SessionLogoutBleRequest(
    override val request: SessionLogoutRequest
) : BleRequest(request)
