/*
 * Single-value enum, so only the string 1.1.0 decodes to a version.
 */
package com.bratetix.nimbus

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class CcapiVersion {
    @SerialName("1.1.0") CCAPI_VERSION_1_1_0,
}
