/*
 * Common base that gives every BLE request wrapper its LCApiRequest payload.
 */
package com.bratetix.bluetooth_ultra.model

abstract class BleRequest(
    open val request: LCApiRequest
)
