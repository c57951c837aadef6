/*
 * Holds one site's record (identity, optional address, device counts, owner ids and feature
 * flags); only name, type and imageUrl can be reassigned.
 */
package com.bratetix.database_ultra.entity

/**
 * Only the first four fields must be given; the rest default to empty strings, zero or false.
 */
data class UltraSiteEntity(
    val siteAuthenticationId: String,
    var name: String,
    var type: String,
    val address: UltraAddressEntity?,
    var imageUrl: String = "",
    val rootNode: String = "",
    val deviceNumber: Long = 0,
    val deviceWithAlarms: Long = 0,
    val deviceWithErrors: Long = 0,
    val offlineDevices: Long = 0,
    val privacySafeDevices: String = "",
    val notes: String = "",
    val userMetadata: String = "",
    val ownerAuthenticationId: String = "",
    val ownerUserIdentifier: String = "",
    val containsVip: Boolean = false,
    val containsSafe: Boolean = false,
    val containsDomo: Boolean = false
)
