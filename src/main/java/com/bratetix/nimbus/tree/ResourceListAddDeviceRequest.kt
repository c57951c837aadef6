/*
 * Serializable payload for adding a device, where siteAuthenticationId may be null and the other
 * three strings are required.
 */
package com.bratetix.nimbus.tree

import kotlinx.serialization.Serializable

@Serializable
data class ResourceListAddDeviceRequest(
    internal val deviceId32: String,
    internal val name: String,
    internal val resourceContext: String,
    internal val siteAuthenticationId: String?
)
