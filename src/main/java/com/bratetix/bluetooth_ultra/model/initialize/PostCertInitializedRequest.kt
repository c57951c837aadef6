/*
 * Pairs an LCApiRequest with a PostCertInitializedRequestBody built from that class's own
 * defaults.
 */
package com.bratetix.bluetooth_ultra.model.initialize

import com.bratetix.bluetooth_ultra.model.LCApiRequest

data class PostCertInitializedRequest (
    var body: PostCertInitializedRequestBody = PostCertInitializedRequestBody()
) : LCApiRequest()
