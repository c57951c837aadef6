/*
 * Both fields default to empty strings, so decoding tolerates absent keys.
 */
package com.bratetix.nimbus.eps

import kotlinx.serialization.Serializable

@Serializable
data class RegisterDeviceResponseBody(
    val uuid: String = "",
    val secret: String = ""
)
