/*
 * Wraps a default GET request body inside the LCApiRequest envelope.
 */
package com.bratetix.bluetooth_ultra.model.certificate.intermediate

import com.bratetix.bluetooth_ultra.model.LCApiRequest

data class GetIntermediateCertRequest(
    var body: GetIntermediateCertRequestBody = GetIntermediateCertRequestBody()
): LCApiRequest()
