/*
 * Serializable model wrapping a single result string, serialized under the key "result".
 */
package com.bratetix.nimbus.thirdparty

import kotlinx.serialization.Serializable

@Serializable
data class ThirdPartyIntegrationStatusResponse(val result: String)
