/*
 * Serializable response whose only content is the result string.
 */
package com.bratetix.nimbus.thirdparty

import kotlinx.serialization.Serializable

@Serializable
data class ThirdPartyAuthCodeResponse(
    val result: String
)
