/*
 * Holds an OAuth2 grant's state as plain serializable data: the access token, expiry, scope, and
 * error and refresh-attempt details.
 */
package com.bratetix.nimbus.thirdparty

import kotlinx.serialization.Serializable

/**
 * With no defaults, kotlinx.serialization requires every field when decoding; nullable fields may
 * hold null but cannot be omitted.
 */
@Serializable
data class GetGrantsOAuth2(
    val accessToken: String?,
    val accessTokenExpiryMillis: Long?,
    val accessTokenTtlSec: Long?,
    val scope: String?,
    val error: Boolean,
    val invalid: Boolean,
    val invalidCount: Long?,
    val lastRefreshAttemptMillis: Long?,
    val lastRefreshAttemptSecAgo: Long?,
    val exceptionInRefresh: Boolean,
    val exceptionMsg: String?,
)
