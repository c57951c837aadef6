package com.bratetix.bluetooth_ultra.model

import com.bratetix.bluetooth_ultra.model.initialize.PostCertInitializedRequest

/**
 * PostCertInitializedBleRequest
 *
 * Data class representation of a PostCertInitializedBleRequest request
 *
 * @property request is the [PostCertInitializedRequest]
 */
data class PostCertInitializedBleRequest(
    override val request: PostCertInitializedRequest
) : BleRequest(request)
