package com.bratetix.bluetooth_ultra.model

import com.bratetix.bluetooth_ultra.model.unlink.GetUnlinkRequest

/**
 * GetUnlinkBleRequest
 *
 * Data class representation of a GetUnlinkBleRequest request
 *
 * @property request is the [GetUnlinkRequest]
 */
data class GetUnlinkBleRequest(
    override val request: GetUnlinkRequest
) : BleRequest(request)
