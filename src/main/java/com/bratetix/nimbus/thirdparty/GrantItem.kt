/*
 * Serializable third-party grant: a registration type and secret grant id, plus nullable device
 * list, grant type and OAuth2 details.
 */
package com.bratetix.nimbus.thirdparty

import kotlinx.serialization.Serializable

@Serializable
data class GrantItem(
    val thirdPartyRegistrationId: ThirdPartyType,
    val secretGrantId: String,
    val enabledDevices: List<EnabledDevice>?,
    val thirdPartyGrantType: String?,
    val oAuth2: GetGrantsOAuth2?,
)
