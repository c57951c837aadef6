/*
 * Serializable reply carrying only a list of enabled devices.
 */
package com.bratetix.nimbus.thirdparty

import kotlinx.serialization.Serializable

@Serializable
data class ThirdPartyUpdateGrantEnabledDevicesResponse(
    val enabledDevices: List<EnabledDevice>,
)
