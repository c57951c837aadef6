/*
 * Holds the service reply; jsonpayload stays null when the reply omits it.
 */
package com.bratetix.nimbus.gcs

import kotlinx.serialization.Serializable

@Serializable
data class GcsFdroidResponseBody(
    val jsonpayload: String? = null,
)
