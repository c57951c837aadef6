/*
 * Serializable credentials: password is required, while id and email default to null.
 */
package com.bratetix.nimbus

import kotlinx.serialization.Serializable

@Serializable
data class ProviderData (
    val id: String? = null,
    val email: String? = null,
    val password: String
)
