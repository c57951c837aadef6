package com.bratetix.bluetooth_ultra.model

import com.bratetix.bluetooth_ultra.model.id32.GetTargetId32Request

/**
 * GetTargetId32BleRequest
 *
 * Data class representation of a GetTargetId32BleRequest request
 *
 * @property request is the [GetTargetId32Request]
 */
data class GetTargetId32BleRequest(
    override val request: GetTargetId32Request
) : BleRequest(request)
