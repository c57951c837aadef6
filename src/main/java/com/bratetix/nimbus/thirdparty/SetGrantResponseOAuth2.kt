/*
 * Serializable OAuth2 grant result, where the token, expiry millis, lifetime seconds and scope may
 * each be null.
 */
package com.bratetix.nimbus.thirdparty

import kotlinx.serialization.Serializable

@Serializable
data class SetGrantResponseOAuth2(
    val accessToken: String?,
    val accessTokenExpiryMillis: Long?,
    val accessTokenTtlSec: Long?,
    val scope: String?,
)
