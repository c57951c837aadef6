package com.bratetix.database_ultra.model

/**
 * A device as stored in Room. macAddress has no colons. isNearBy is not stored: the devices list
 * sets it on a copy while a scan sees the device.
 */
data class UltraBleDevice(
    val macAddress: String,
    override val name: String,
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
    override val siteAuthenticationId: String,
    val isNearBy: Boolean = false
) : UltraResourceList(name, "")
