package com.bratetix.bluetooth_ultra.model

import com.bratetix.bluetooth_ultra.model.addressbook.lock.LockRequest

/**
 * LockBleRequest
 *
 * Data class representation of a LockBleRequest request
 *
 * @property request is the [LockRequest]
 */

data class LockBleRequest(
    override val request: LockRequest
) : BleRequest(request)
