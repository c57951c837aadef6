/*
 * Kotlinx-serializable request holding one pwd string, which is readable only within this module.
 */
package com.bratetix.nimbus.dpcp

import kotlinx.serialization.Serializable

@Serializable
data class LoginRequest(
    internal val pwd: String
)
