/*
 * Holds a site's postal address and map coordinates as read from JSON; only addressLine2 may be
 * null.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SiteResponseAddress(
    val addressLine1: String,
    val addressLine2: String?,
    val city: String,
    val country: String,
    val zipCode: String,
    val latitude: Double,
    val longitude: Double
)
