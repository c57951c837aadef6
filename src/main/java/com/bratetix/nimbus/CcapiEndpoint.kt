package com.bratetix.nimbus

import java.util.Random

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
data class CcapiEndpoint(
    val requuid: String,
    val service: CcapiService,
    @EncodeDefault
    val version: CcapiVersion = CcapiVersion.CCAPI_VERSION_1_1_0
) {
    companion object {
        // Random non-negative integer, as a string, used as request id.
        internal fun generateReqUuid(): String {
            // The bound is exclusive, so ids range from 0 to 2147483646.
            return "${Random().nextInt(Integer.MAX_VALUE)}"
        }
    }
}
