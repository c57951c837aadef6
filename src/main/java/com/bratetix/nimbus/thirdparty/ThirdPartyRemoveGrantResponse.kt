/*
 * Serializable reply to a third-party grant removal, holding only a result string.
 */
package com.bratetix.nimbus.thirdparty

import kotlinx.serialization.Serializable

@Serializable
data class ThirdPartyRemoveGrantResponse(
    val result: String,
)
