package com.bratetix.bluetooth_ultra.model

import com.bratetix.bluetooth_ultra.model.unlink.PostUnlinkRequest

/**
 * PostUnlinkBleRequest
 *
 * Data class representation of a PostUnlinkBleRequest request
 *
 * @property request is the [PostUnlinkRequest]
 */
data class PostUnlinkBleRequest(
    override val request: PostUnlinkRequest
) : BleRequest(request)
