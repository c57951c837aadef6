/*
 * Pairs an LCApiRequest with a default body carrying one certificate datum.
 */
package com.bratetix.bluetooth_ultra.model.certificate.enduser

import com.bratetix.bluetooth_ultra.model.LCApiRequest

data class PostEndUserCertRequest(
    var body: PostEndUserCertRequestBody = PostEndUserCertRequestBody()
) : LCApiRequest()
