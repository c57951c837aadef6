/*
 * Top-level public-key reply holding ver, ruid, an error part and the body.
 */
package com.bratetix.bluetooth_ultra.model.certificate.pubkey

data class GetPublicKeyResponse(
    var ver:Int,
    var ruid:Int,
    var err:GetPublicKeyResponseErr,
    var body: GetPublicKeyResponseBody
)
