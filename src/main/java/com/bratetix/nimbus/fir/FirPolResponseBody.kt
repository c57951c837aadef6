/*
 * Holds the fir/pol reply payload, and every field has a default, so kotlinx.serialization
 * tolerates missing JSON keys.
 */
package com.bratetix.nimbus.fir

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FirPolResponseBody(
        val isAvailable: Boolean = false,
        @SerialName("check_period")
        val checkPeriod: Int = 0,
        val fw: Firmware = Firmware()
)
