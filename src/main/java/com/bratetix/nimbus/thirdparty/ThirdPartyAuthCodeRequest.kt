/*
 * Serializable payload carrying authCode, redirectUri and a scope that may be null.
 */
package com.bratetix.nimbus.thirdparty

import kotlinx.serialization.Serializable

@Serializable
data class ThirdPartyAuthCodeRequest(
    internal val authCode: String,
    internal val redirectUri: String,
    internal val scope: String?
)
