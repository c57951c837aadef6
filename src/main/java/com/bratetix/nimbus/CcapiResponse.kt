/*
 * Serializable response wrapper whose getters read the error code and message from its typed
 * content.
 */
package com.bratetix.nimbus

import kotlinx.serialization.Serializable

@Serializable
data class CcapiResponse<C : CcapiResponseContent<*>>(
    val ccapi: C
) {
    val errorCode get() = ccapi.error.code
    val errorMessage get() = ccapi.error.message
}
