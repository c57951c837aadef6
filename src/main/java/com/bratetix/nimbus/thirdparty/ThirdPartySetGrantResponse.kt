/*
 * Models the serialized reply to setting a third-party grant; its device list, grant type and
 * OAuth2 details may be null.
 */
package com.bratetix.nimbus.thirdparty

import kotlinx.serialization.Serializable

@Serializable
data class ThirdPartySetGrantResponse(
    val secretGrantId: String,
    val thirdPartyRegistrationId: ThirdPartyType,
    val enabledDevices: List<EnabledDevice>?,
    val thirdPartyGrantType: String?,
    val oAuth2: SetGrantResponseOAuth2?,
)
