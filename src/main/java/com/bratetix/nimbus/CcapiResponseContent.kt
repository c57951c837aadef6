/*
 * Generic serializable envelope that pairs a typed body with version, login, endpoint and error
 * fields.
 */
package com.bratetix.nimbus

import kotlinx.serialization.Serializable

@Serializable
public data class CcapiResponseContent<out B>(
    val version: CcapiVersion,
    val login: CcapiLogin,
    val endpoint: CcapiEndpoint,
    val body: B,
    val error: CcapiError
)
