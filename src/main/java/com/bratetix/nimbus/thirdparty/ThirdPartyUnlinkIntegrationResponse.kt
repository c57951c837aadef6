/*
 * Carries the serialized reply to unlinking an integration as a single result string.
 */
package com.bratetix.nimbus.thirdparty

import kotlinx.serialization.Serializable

@Serializable
data class ThirdPartyUnlinkIntegrationResponse(
    val result: String,
)
