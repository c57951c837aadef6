/*
 * Typed BLE wrapper that narrows the base request to a DeleteUnlinkRequest.
 */
package com.bratetix.bluetooth_ultra.model

import com.bratetix.bluetooth_ultra.model.unlink.DeleteUnlinkRequest

data class DeleteUnlinkBleRequest(
    override val request: DeleteUnlinkRequest
) : BleRequest(request)
