package com.bratetix.bluetooth_ultra.model

import com.bratetix.bluetooth_ultra.model.certificate.pubkey.GetPublicKeyIndexRequest

/**
 * GetPublicKeyIndexBleRequest
 *
 * Data class representation of a GetPublicKeyIndexBleRequest request
 *
 * @property request is the [GetPublicKeyIndexRequest]
 */
data class GetPublicKeyIndexBleRequest(
    override val request: GetPublicKeyIndexRequest
) : BleRequest(request)
