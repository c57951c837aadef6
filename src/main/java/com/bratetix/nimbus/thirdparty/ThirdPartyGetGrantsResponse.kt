/*
 * Serializable response listing GrantItem entries, where items may be null as well as empty.
 */
package com.bratetix.nimbus.thirdparty

import kotlinx.serialization.Serializable

@Serializable
data class ThirdPartyGetGrantsResponse(
    val items: List<GrantItem>?
)
