package com.bratetix.bluetooth_ultra.model

import com.bratetix.bluetooth_ultra.model.certificate.enduser.PostEndUserCertRequest

/**
 * PostEndUserCertBleRequest
 *
 * Data class representation of a PostEndUserCertBleRequest request
 *
 * @property request is the [PostEndUserCertRequest]
 */
data class PostEndUserCertBleRequest(
    override val request: PostEndUserCertRequest
) : BleRequest(request)
