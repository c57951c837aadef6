/*
 * Room maps each instance to one row of ultra_ble_devices keyed by macAddress, so two devices with
 * the same MAC address cannot both be stored, and a REPLACE insert overwrites the older row.
 */
package com.bratetix.database_ultra.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ultra_ble_devices")
data class UltraBleDeviceEntity(
    @PrimaryKey
    val macAddress: String,
    val name: String,
    val uuid: String,
    val anomalies: Int,
    val authenticationId: String,
    val deviceId32: String,
    val deviceModelId: String,
    val deviceModelDescription: String,
    val deviceModelGroup: String,
    val newFlag: Boolean,
    val ownerAuthenticationId: String,
    val ownerUserIdentifier: String,
    val resourceContext: String,
    val siteAuthenticationId: String

)
