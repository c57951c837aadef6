/*
 * Holds the FIR_POL request body; SerialName maps each property to a snake_case key, such as
 * model_id, when serialized.
 */
package com.bratetix.nimbus.fir

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FirPolRequestBody(
    @SerialName("model_id") internal val modelId: String,
    @SerialName("hw_version") internal val hwVersion: String,
    @SerialName("current_versions") internal val currentVersions: Map<String, String>
)
