/*
 * Typed BLE wrapper that narrows the base request to a GetDirModeRequest.
 */
package com.bratetix.bluetooth_ultra.model

import com.bratetix.bluetooth_ultra.model.dirmode.GetDirModeRequest

data class GetDirModeBleRequest(
    override val request: GetDirModeRequest
) : BleRequest(request)
