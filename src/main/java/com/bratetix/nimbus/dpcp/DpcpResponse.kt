/*
 * Holds a DPCP error reply. None of the three fields has a default, so each must be present for
 * decoding to succeed.
 */
package com.bratetix.nimbus.dpcp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class DpcpResponse(
    @SerialName("error_code") val errorCode: String,
    @SerialName("error_message") val errorMessage: String,
    @SerialName("device_error_code") val deviceErrorCode: DpcpErrorCode,
)
