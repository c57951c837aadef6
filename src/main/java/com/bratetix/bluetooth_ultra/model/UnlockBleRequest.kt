/*
 * Wraps an UnlockRequest as a BleRequest by passing it to the superclass constructor.
 */
package com.bratetix.bluetooth_ultra.model

import com.bratetix.bluetooth_ultra.model.addressbook.unlock.UnlockRequest

data class UnlockBleRequest(override val request: UnlockRequest) : BleRequest(request)
