/*
 * Serializable site postal address with latitude and longitude; only addressLine2 may be null.
 */
package com.bratetix.nimbus.myportal

import kotlinx.serialization.Serializable

@Serializable
data class SiteAddress(
    val addressLine1: String,
    val addressLine2: String?,
    val city: String,
    val country: String,
    val zipCode: String,
    val latitude: Double,
    val longitude: Double
)
