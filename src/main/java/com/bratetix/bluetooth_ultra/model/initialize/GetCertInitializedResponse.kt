/*
 * The top-level reply: version, ruid, an error object and the body, with no defaults.
 */
package com.bratetix.bluetooth_ultra.model.initialize

data class GetCertInitializedResponse(
    var ver: Int,
    var ruid: Int,
    var err: GetCertInitializedResponseErr,
    var body: GetCertInitializedResponseBody
)
