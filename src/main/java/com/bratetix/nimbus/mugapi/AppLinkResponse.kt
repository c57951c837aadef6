/*
 * Models the app link reply, mapping the JSON keys aptId and actcode onto apartmentId and
 * activationCode.
 */
package com.bratetix.nimbus.mugapi

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AppLinkResponse(
    val deviceUuid: String,
    val slave: Int,
    @SerialName("aptId") val apartmentId: Int,
    @SerialName("actcode") val activationCode: String,
)
