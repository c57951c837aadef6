package com.bratetix.bluetooth_ultra.model.certificate.csr

import com.bratetix.bluetooth_ultra.model.LCApiRequest

/**
 * Wraps a CSR post body in the LCApiRequest envelope, starting from a default body.
 */
data class PostCsrCertRequest(
    var body: PostCsrCertRequestBody = PostCsrCertRequestBody()
): LCApiRequest()
