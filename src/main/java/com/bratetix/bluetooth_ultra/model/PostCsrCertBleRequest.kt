package com.bratetix.bluetooth_ultra.model

import com.bratetix.bluetooth_ultra.model.certificate.csr.PostCsrCertRequest

/**
 * PostCsrCertBleRequest
 *
 * Data class representation of a PostCsrCertBleRequest request
 *
 * @property request is the [PostCsrCertRequest]
 */
data class PostCsrCertBleRequest(
    override val request: PostCsrCertRequest
) : BleRequest(request)
