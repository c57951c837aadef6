/*
 * Typed BLE wrapper whose request is narrowed to a GetCertInitializedRequest.
 */
package com.bratetix.bluetooth_ultra.model

import com.bratetix.bluetooth_ultra.model.initialize.GetCertInitializedRequest

data class GetCertInitializedBleRequest(
    override val request: GetCertInitializedRequest
) : BleRequest(request)
