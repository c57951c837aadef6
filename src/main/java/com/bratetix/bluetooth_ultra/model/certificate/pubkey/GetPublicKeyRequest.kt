/*
 * Wraps a default public-key request body in the shared LCApiRequest envelope.
 */
package com.bratetix.bluetooth_ultra.model.certificate.pubkey

import com.bratetix.bluetooth_ultra.model.LCApiRequest

data class GetPublicKeyRequest(
    var body: GetPublicKeyRequestBody = GetPublicKeyRequestBody()
) : LCApiRequest()
