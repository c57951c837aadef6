package com.bratetix.bluetooth_ultra.model

import com.bratetix.bluetooth_ultra.model.certificate.pubkey.GetPublicKeyRequest

/**
 * GetPublicKeyBleRequest
 *
 * Data class representation of a GetPublicKeyBleRequest request
 *
 * @property request is the [GetPublicKeyRequest]
 */
data class GetPublicKeyBleRequest(
    override val request: GetPublicKeyRequest
) : BleRequest(request)
