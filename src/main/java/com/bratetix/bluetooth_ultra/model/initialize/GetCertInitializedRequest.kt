/*
 * Pairs an LCApiRequest with a body whose defaults already form a GET query.
 */
package com.bratetix.bluetooth_ultra.model.initialize

import com.bratetix.bluetooth_ultra.model.LCApiRequest

data class GetCertInitializedRequest (
    var body: GetCertInitializedRequestBody = GetCertInitializedRequestBody()
) : LCApiRequest()
