/*
 * Top-level reply to the index lookup, holding version, ruid, error and body.
 */
package com.bratetix.bluetooth_ultra.model.certificate.pubkey

data class GetPublicKeyIndexResponse(
    var ver: Int,
    var ruid: Int,
    var err: GetPublicKeyIndexResponseErr,
    var body: GetPublicKeyIndexResponseBody,
)
