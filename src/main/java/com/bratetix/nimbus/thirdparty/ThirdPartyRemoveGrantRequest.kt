/*
 * Serializable pair of secret grant id and ThirdPartyType registration; both fields are internal.
 */
package com.bratetix.nimbus.thirdparty

import kotlinx.serialization.Serializable

@Serializable
data class ThirdPartyRemoveGrantRequest(
    internal val secretGrantId: String,
    internal val thirdPartyRegistrationId: ThirdPartyType
)
