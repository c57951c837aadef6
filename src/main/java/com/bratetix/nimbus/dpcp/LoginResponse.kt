/*
 * Kotlinx-serializable reply whose only field is an integer ssid.
 */
package com.bratetix.nimbus.dpcp

import kotlinx.serialization.Serializable

@Serializable
data class LoginResponse(
    val ssid: Int
)
