/*
 * Wraps a session login request as a BleRequest and exposes it under its own type.
 */
package com.bratetix.bluetooth_ultra.model

import com.bratetix.bluetooth_ultra.model.session.SessionLoginRequest

data class SessionLoginBleRequest(
    override val request: SessionLoginRequest
) : BleRequest(request)
