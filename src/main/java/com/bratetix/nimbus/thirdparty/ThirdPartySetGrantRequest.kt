/*
 * Serializable request pairing an optional secret grant id with a third-party registration, OAuth2
 * settings and enabled devices.
 */
package com.bratetix.nimbus.thirdparty

import kotlinx.serialization.Serializable

/**
 * The internal constructor and properties limit building and reading this request to its own
 * module.
 */
@Serializable
data class ThirdPartySetGrantRequest internal constructor(
  internal val secretGrantId: String?,
  internal val thirdPartyRegistrationId: ThirdPartyType,
  internal val oAuth2: SetGrantRequestOAuth2,
  internal val enabledDevices: List<EnabledDevice>,
)
