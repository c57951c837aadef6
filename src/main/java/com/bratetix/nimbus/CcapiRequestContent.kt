/*
 * Serializable request envelope of version, login, endpoint and generic body; @EncodeDefault keeps
 * the default version in encoded output.
 */
package com.bratetix.nimbus

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
data class CcapiRequestContent<B>(
    @EncodeDefault
    internal val version: CcapiVersion = CcapiVersion.CCAPI_VERSION_1_1_0,
    internal val login: CcapiLogin,
    internal val endpoint: CcapiEndpoint,
    internal val body: B
)
