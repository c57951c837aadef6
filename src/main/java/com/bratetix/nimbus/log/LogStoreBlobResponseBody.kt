/*
 * Serializable response body; when a payload omits a field, the defaults apply: available, no id,
 * and SERVER_ERROR.
 */
package com.bratetix.nimbus.log

import kotlinx.serialization.Serializable

@Serializable
data class LogStoreBlobResponseBody(
    val unavailable: Boolean = false,
    val id: String? = null,
    val error: StoreBlobError = StoreBlobError.SERVER_ERROR
)
