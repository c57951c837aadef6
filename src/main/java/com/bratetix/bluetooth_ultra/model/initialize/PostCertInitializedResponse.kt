/*
 * Holds a parsed response with a version, an Int ruid, an error object and a body, none defaulted.
 */
package com.bratetix.bluetooth_ultra.model.initialize

import androidx.annotation.Keep

@Keep
data class PostCertInitializedResponse(
    var ver: Int,
    var ruid: Int,
    var err: PostCertInitializedResponseErr,
    var body: PostCertInitializedResponseBody
)
