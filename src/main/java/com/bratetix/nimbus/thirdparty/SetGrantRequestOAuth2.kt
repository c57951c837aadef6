/*
 * Carries an OAuth2 authorization code, optional scope and redirect URI in serializable form.
 */
package com.bratetix.nimbus.thirdparty

import kotlinx.serialization.Serializable

@Serializable
data class SetGrantRequestOAuth2(
    val authorizationCode: String,
    val scope: String?,
    val redirectUri: String,
)
