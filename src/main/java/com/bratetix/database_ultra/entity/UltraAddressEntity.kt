/*
 * Holds a postal address and coordinates; each field defaults to an empty string or 0.0.
 */
package com.bratetix.database_ultra.entity

data class UltraAddressEntity(
    val addressLine1: String = "",
    val addressLine2: String = "",
    val city: String = "",
    val country: String = "",
    val zipCode: String = "",
    val latitude: Double = 0.0,
    val longitude: Double = 0.0
)
