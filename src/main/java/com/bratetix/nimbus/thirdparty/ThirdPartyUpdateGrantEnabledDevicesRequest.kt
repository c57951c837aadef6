/*
 * Serializable payload carrying a secret grant ID and a list of enabled devices.
 */
package com.bratetix.nimbus.thirdparty

import kotlinx.serialization.Serializable

@Serializable
data class ThirdPartyUpdateGrantEnabledDevicesRequest(
    internal val secretGrantId: String,
    internal val enabledDevices: List<EnabledDevice>,
)
