package com.bratetix.mycomelit.ui.device.add

import com.bratetix.database_ultra.model.UltraBleDevice
import com.bratetix.mycomelit.api.services.ResourceListGetDevicesResponse

/**
 * Nullable response fields fall back to 0 or an empty string. The scanned BLE name is kept as
 * name, while uuid takes the server uuid.
 */
fun ResourceListGetDevicesResponse.toLocalModel(name: String, macAddress: String): UltraBleDevice =
    UltraBleDevice(
        macAddress = macAddress,
        name = name,
        uuid = uuid,
        anomalies = anomalies ?: 0,
        authenticationId = authenticationId,
        deviceId32 = deviceId32,
        deviceModelId = deviceModelId ?: "",
        deviceModelDescription = deviceModelDescription ?: "",
        deviceModelGroup = deviceModelGroup ?: "",
        newFlag = newFlag,
        ownerAuthenticationId = ownerAuthenticationId,
        ownerUserIdentifier = ownerUserIdentifier,
        resourceContext = resourceContext ?: "",
        siteAuthenticationId = siteAuthenticationId
    )
