/*
 * Wraps a default index-lookup body in the shared LCApiRequest envelope type.
 */
package com.bratetix.bluetooth_ultra.model.certificate.pubkey

import com.bratetix.bluetooth_ultra.model.LCApiRequest

data class GetPublicKeyIndexRequest(
    var body: GetPublicKeyIndexRequestBody = GetPublicKeyIndexRequestBody()
) : LCApiRequest()
