package com.bratetix.nimbus.thirdparty

import kotlinx.serialization.Serializable

/**
 * Third-Party Integrations related serializable data models.
 */
@Serializable
data class ThirdPartyLoginUrlResponse(val urls: List<LoginUrl>)
