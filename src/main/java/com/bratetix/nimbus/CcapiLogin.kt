/*
 * Login credentials as a kotlinx-serializable data class.
 */
package com.bratetix.nimbus

import kotlinx.serialization.Serializable

/**
 * All fields default to null, so decoding accepts input that omits any of them.
 */
@Serializable
data class CcapiLogin(
    val provider: ProviderType? = null,
    val providerData: ProviderData? = null,
    val uuid: String? = null,
    val secret: String? = null,
    val token: String? = null
)
